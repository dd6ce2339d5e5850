// Stand-in for Minecraft's DamageType (stubs/): only its key is used here.
package net.minecraft.world.damagesource;

public record DamageType(String msgId) {
}

// Stand-in for Minecraft's ClientboundUpdateMobEffectPacket (stubs/): an effect shown on the player's screen.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.effect.MobEffectInstance;

public record ClientboundUpdateMobEffectPacket(MobEffectInstance effect) implements Packet<Object> {
}

// Stand-in for Minecraft's Recipe (stubs/).
package net.minecraft.world.item.crafting;

public interface Recipe<C> {
}

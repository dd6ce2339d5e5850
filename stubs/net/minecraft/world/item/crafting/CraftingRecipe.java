// Stand-in for Minecraft's CraftingRecipe (stubs/).
package net.minecraft.world.item.crafting;

public interface CraftingRecipe extends Recipe<Object> {
}

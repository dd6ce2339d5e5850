// Stand-in for Minecraft's BlockEntityWithoutLevelRenderer (stubs/): an item's custom renderer (nothing is drawn here).
package net.minecraft.client.renderer;

public class BlockEntityWithoutLevelRenderer {
}

// Stand-in for Forge's IClientItemExtensions (stubs/): an item's client hooks, here its custom renderer.
package net.minecraftforge.client.extensions.common;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;

public interface IClientItemExtensions {
    java.util.Map<net.minecraft.world.item.Item, IClientItemExtensions> BY_ITEM = new java.util.HashMap<>();
    IClientItemExtensions DEFAULT = new IClientItemExtensions() { };

    static IClientItemExtensions of(net.minecraft.world.item.Item item) { return BY_ITEM.getOrDefault(item, DEFAULT); }

    default BlockEntityWithoutLevelRenderer getCustomRenderer() { return null; }
}

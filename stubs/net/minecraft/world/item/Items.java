// Stand-in for Minecraft's Items (stubs/): the vanilla items that the mod and its recipes name.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class Items {
    public static final Item f_41852_ = register("air");
    public static final Item f_42127_ = register("barrier");
    public static final Item f_42416_ = register("iron_ingot");
    public static final Item f_42417_ = register("gold_ingot");

    private Items() {
    }

    private static Item register(String name) {
        return BuiltInRegistries.f_257033_.register(new ResourceLocation(name), new Item(new Item.Properties()));
    }
}

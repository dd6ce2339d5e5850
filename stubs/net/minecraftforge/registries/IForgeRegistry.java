// Stand-in for Forge's IForgeRegistry (stubs/): Forge's view of a game registry.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    ResourceKey<Registry<V>> getRegistryKey();

    /**
     * An unknown id gives null here, while Forge gives a defaulted registry's default.
     */
    default V getValue(ResourceLocation id) { return BuiltInRegistries.byKey(getRegistryKey()).m_6612_(id).orElse(null); }

    default ResourceLocation getKey(V value) { return BuiltInRegistries.byKey(getRegistryKey()).m_7981_(value); }

    default boolean containsKey(ResourceLocation id) { return BuiltInRegistries.byKey(getRegistryKey()).m_7804_(id); }
}

// Stand-in for Forge's RegistryObject (stubs/): a reference to an entry that exists once its register has run.
package net.minecraftforge.registries;

import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * There is no equals or hashCode here, so two objects for one id differ, while Forge compares them
 * by name.
 */
public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    private final ResourceKey<? extends Registry<T>> registryKey;

    RegistryObject(ResourceLocation id, ResourceKey<? extends Registry<T>> registryKey) {
        this.id = id;
        this.registryKey = registryKey;
    }

    public ResourceLocation getId() { return id; }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public ResourceKey<T> getKey() { return ResourceKey.m_135785_((ResourceKey) registryKey, id); }

    public boolean isPresent() { return BuiltInRegistries.byKey(registryKey).m_7804_(id); }

    @Override
    public T get() {
        T value = BuiltInRegistries.byKey(registryKey).m_6612_(id).orElse(null);
        if (value == null) throw new NullPointerException("Registry Object not present: " + id);
        return value;
    }
}

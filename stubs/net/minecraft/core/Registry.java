// Stand-in for Minecraft's registries (stubs/): ids to values, optionally defaulted (unknown ids give the default).
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final ResourceKey<Registry<T>> key;
    private final ResourceLocation defaultKey;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new LinkedHashMap<>();

    public Registry(ResourceKey<Registry<T>> key, ResourceLocation defaultKey) {
        this.key = key;
        this.defaultKey = defaultKey;
    }

    public ResourceKey<Registry<T>> key() { return key; }

    /**
     * Registration is never frozen here, while Minecraft's built-in registries refuse new entries
     * once frozen after startup.
     */
    public <V extends T> V register(ResourceLocation id, V value) {
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + key.m_135782_());
        byId.put(id, value);
        byValue.put(value, id);
        return value;
    }

    public Optional<T> m_6612_(ResourceLocation id) { return Optional.ofNullable(byId.get(id)); }
    public boolean m_7804_(ResourceLocation id) { return byId.containsKey(id); }
    public T m_7745_(ResourceLocation id) { return byId.getOrDefault(id, defaultKey == null ? null : byId.get(defaultKey)); }
    public Set<ResourceLocation> m_6566_() { return byId.keySet(); }
    public ResourceLocation m_7981_(T value) { return byValue.getOrDefault(value, defaultKey); }
    public Iterable<T> values() { return byValue.keySet(); }
}

// Stand-in for Minecraft's Registry: ids to values, in registration order.
package net.minecraft.core;

import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> implements Iterable<T> {
    public static final Map<ResourceKey<?>, Registry<?>> ALL = new LinkedHashMap<>();
    private final ResourceKey<? extends Registry<T>> key;
    @Nullable
    private final ResourceLocation defaultKey;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key, @Nullable ResourceLocation defaultKey) {
        this.key = key;
        this.defaultKey = defaultKey;
        ALL.put(key, this);
    }

    /**
     * This stub never freezes, so registration works at any time; Minecraft's built-in registries
     * reject registration once frozen.
     */
    public static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
        if (registry.byId.putIfAbsent(id, value) != null)
            throw new IllegalStateException("Duplicate registration " + id + " in " + registry.key.location());
        registry.byValue.put(value, id);
        return value;
    }

    public ResourceKey<? extends Registry<T>> key() { return key; }

    public T get(ResourceLocation id) { return byId.containsKey(id) || defaultKey == null ? byId.get(id) : byId.get(defaultKey); }

    public ResourceLocation getKey(T value) { return byValue.containsKey(value) ? byValue.get(value) : defaultKey; }

    public boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }

    public Set<ResourceLocation> keySet() { return byId.keySet(); }

    public Codec<T> byNameCodec() {
        return Codec.of(json -> {
            ResourceLocation id = ResourceLocation.parse(json.getAsString());
            if (!containsKey(id)) throw new IllegalArgumentException("Unknown registry key in " + key.location() + ": " + id);
            return get(id);
        }, value -> new JsonPrimitive(getKey(value).toString()));
    }

    @Override
    public Iterator<T> iterator() { return byId.values().iterator(); }
}

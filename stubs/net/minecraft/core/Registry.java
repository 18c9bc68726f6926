// Stand-in for Minecraft 1.21.1's Registry: values held under their ids, in registration order.
package net.minecraft.core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final Map<ResourceLocation, Holder<T>> entries = new LinkedHashMap<>();

    public Holder<T> register(ResourceLocation id, T value) {
        Holder<T> holder = new Holder<>(value, new ResourceKey<>(id));
        // A repeated id silently replaces the earlier entry here, unlike Minecraft, where
        // registering a key twice throws.
        entries.put(id, holder);
        return holder;
    }

    public boolean containsKey(ResourceLocation id) {
        return entries.containsKey(id);
    }

    public ResourceLocation getKey(T value) {
        return entries.values().stream()
                .filter(holder -> holder.value() == value)
                .map(holder -> holder.key().location())
                .findFirst()
                .orElse(null);
    }

    public Set<ResourceLocation> keySet() {
        return Collections.unmodifiableSet(entries.keySet());
    }
}

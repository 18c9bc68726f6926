// Stand-in for Minecraft 1.21.1's Holder: a registered value and its registry key.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;

public record Holder<T>(T value, ResourceKey<T> key) {
    public Optional<ResourceKey<T>> unwrapKey() {
        // Always present here; Minecraft's direct holders give empty.
        return Optional.of(key);
    }

    public boolean is(Holder<T> other) {
        return value == other.value();
    }
}

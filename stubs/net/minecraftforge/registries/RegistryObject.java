// Stand-in for Forge's RegistryObject: a deferred entry's id and, once registered, its holder.
package net.minecraftforge.registries;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

/**
 * Compared by identity here, by id in Forge.
 */
public final class RegistryObject<T> {
    private final ResourceLocation id;
    private Holder<T> holder;

    RegistryObject(ResourceLocation id) {
        this.id = id;
    }

    public ResourceLocation getId() {
        return id;
    }

    public Optional<Holder<T>> getHolder() {
        return Optional.ofNullable(holder);
    }

    void bind(Holder<T> holder) {
        this.holder = holder;
    }
}

// Stand-in for Minecraft 1.21.1's Registries: the keys of the registries the mod names.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.alchemy.Potion;

public final class Registries {
    public static final ResourceKey<Registry<Potion>> POTION = new ResourceKey<>(ResourceLocation.withDefaultNamespace("potion"));
}

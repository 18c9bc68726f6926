// Stand-in for Minecraft 1.21.1's ResourceKey: the id of a registry or of an entry in one.
package net.minecraft.resources;

/**
 * Keeps no registry name, unlike Minecraft's.
 */
public record ResourceKey<T>(ResourceLocation location) {}

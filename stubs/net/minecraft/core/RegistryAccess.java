// Stand-in for Minecraft 1.21.1's RegistryAccess, handed to recipes; the stand-in's registries are static.
package net.minecraft.core;

public final class RegistryAccess {}

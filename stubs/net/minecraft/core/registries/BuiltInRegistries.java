// Stand-in for Minecraft 1.21.1's BuiltInRegistries: the potion and item registries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.alchemy.Potion;

public final class BuiltInRegistries {
    public static final Registry<Potion> POTION = new Registry<>();
    public static final Registry<Item> ITEM = new Registry<>();
}

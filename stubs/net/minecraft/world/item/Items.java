// Stand-in for Minecraft 1.21.1's Items: the vanilla items the mod uses, registered under their minecraft: ids.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class Items {
    public static final Item POTION = item("potion");
    public static final Item SPLASH_POTION = item("splash_potion");
    public static final Item LINGERING_POTION = item("lingering_potion");
    public static final Item ARROW = item("arrow");
    public static final Item TIPPED_ARROW = item("tipped_arrow");
    public static final Item GUNPOWDER = item("gunpowder");
    public static final Item DRAGON_BREATH = item("dragon_breath");
    public static final Item REDSTONE = item("redstone");
    public static final Item GLOWSTONE_DUST = item("glowstone_dust");
    public static final Item GOLDEN_PICKAXE = item("golden_pickaxe");
    public static final Item PRISMARINE_SHARD = item("prismarine_shard");
    public static final Item ROTTEN_FLESH = item("rotten_flesh");
    public static final Item SHULKER_SHELL = item("shulker_shell");
    public static final Item INK_SAC = item("ink_sac");
    public static final Item EMERALD = item("emerald");
    public static final Item IRON_BLOCK = item("iron_block");
    public static final Item GOLDEN_APPLE = item("golden_apple");
    public static final Item NAUTILUS_SHELL = item("nautilus_shell");
    public static final Item WITHER_ROSE = item("wither_rose");

    /**
     * Each item here is bare, with no properties or default components, unlike Minecraft, where
     * potion items carry default potion contents and stack to one.
     */
    private static Item item(String name) {
        return BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(name), new Item()).value();
    }
}

/*
 * Builds the list of brewing mixes and hands it to Forge's brewing builder when the recipe event
 * fires. Each effect family gets an Awkward-to-base mix with its own ingredient, then Redstone and
 * Glowstone both start from that base. specs() resolves registry holders, so it works only after
 * potions are bound, and RuntimeValidation calls it again to check the same list.
 */
package com.beltevel;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionBrewing;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraftforge.event.brewing.BrewingRecipeRegisterEvent;
import net.minecraftforge.registries.RegistryObject;

/// Explicit Forge brewing recipes keeping each Redstone/Glowstone chain inside
/// its effect family.
final class BrewingRecipes {
    private BrewingRecipes() {}

    static void register(BrewingRecipeRegisterEvent event) {
        PotionBrewing.Builder builder = event.getBuilder();
        // Input potion, ingredient item and output potion map directly onto addMix's three
        // arguments.
        specs().forEach(recipe -> builder.addMix(recipe.input(), recipe.ingredient(), recipe.output()));
    }

    static List<RecipeSpec> specs() {
        // Capacity matches the count check below: six families with strong variants give 3 mixes
        // each (18), four without give 2 (8), and the luck chain adds 3, totalling 29.
        List<RecipeSpec> recipes = new ArrayList<>(29);
        family(recipes, Items.GOLDEN_PICKAXE,
                ModPotions.HASTE, ModPotions.LONG_HASTE, ModPotions.STRONG_HASTE);
        family(recipes, Items.PRISMARINE_SHARD,
                ModPotions.MINING_FATIGUE, ModPotions.LONG_MINING_FATIGUE, ModPotions.STRONG_MINING_FATIGUE);
        family(recipes, Items.ROTTEN_FLESH,
                ModPotions.HUNGER, ModPotions.LONG_HUNGER, ModPotions.STRONG_HUNGER);
        family(recipes, Items.SHULKER_SHELL,
                ModPotions.LEVITATION, ModPotions.LONG_LEVITATION, null);
        family(recipes, Items.INK_SAC,
                ModPotions.BLINDNESS, ModPotions.LONG_BLINDNESS, null);
        family(recipes, Items.GLOWSTONE_DUST,
                ModPotions.GLOWING, ModPotions.LONG_GLOWING, null);
        family(recipes, Items.IRON_BLOCK,
                ModPotions.RESISTANCE, ModPotions.LONG_RESISTANCE, ModPotions.STRONG_RESISTANCE);
        family(recipes, Items.GOLDEN_APPLE,
                ModPotions.ABSORPTION, ModPotions.LONG_ABSORPTION, ModPotions.STRONG_ABSORPTION);
        family(recipes, Items.NAUTILUS_SHELL,
                ModPotions.DOLPHINS_GRACE, ModPotions.LONG_DOLPHINS_GRACE, null);
        family(recipes, Items.WITHER_ROSE,
                ModPotions.WITHERING, ModPotions.LONG_WITHERING, ModPotions.STRONG_WITHERING);

        // Luck has no family call because its base is vanilla Potions.LUCK rather than a mod
        // RegistryObject; only the long and strong forms come from ModPotions.
        Holder<Potion> luck = Potions.LUCK;
        recipes.add(new RecipeSpec(Potions.AWKWARD, Items.EMERALD, luck));
        recipes.add(new RecipeSpec(luck, Items.REDSTONE, ModPotions.holder(ModPotions.LONG_LUCK)));
        recipes.add(new RecipeSpec(luck, Items.GLOWSTONE_DUST, ModPotions.holder(ModPotions.STRONG_LUCK)));
        // Fails recipe registration if a family or null slot changes without this expected total
        // being updated.
        if (recipes.size() != 29) {
            throw new IllegalStateException("Expected 29 More Potions brewing mixes, got " + recipes.size());
        }
        // Returns an unmodifiable copy, so callers such as the validator cannot alter the spec
        // list.
        return List.copyOf(recipes);
    }

    /**
     * Appends up to three mixes for one effect; the extended and strong mixes both take the normal
     * potion as input, and a null variant adds no mix.
     */
    private static void family(
            List<RecipeSpec> recipes,
            Item ingredient,
            RegistryObject<Potion> normal,
            RegistryObject<Potion> extended,
            RegistryObject<Potion> strong) {
        // Resolved once and reused as the input of both upgrade mixes.
        Holder<Potion> normalHolder = ModPotions.holder(normal);
        recipes.add(new RecipeSpec(Potions.AWKWARD, ingredient, normalHolder));
        if (extended != null) {
            recipes.add(new RecipeSpec(normalHolder, Items.REDSTONE, ModPotions.holder(extended)));
        }
        if (strong != null) {
            recipes.add(new RecipeSpec(normalHolder, Items.GLOWSTONE_DUST, ModPotions.holder(strong)));
        }
    }

    /**
     * One brewing mix: adding ingredient to a potion holding input yields output.
     */
    record RecipeSpec(Holder<Potion> input, Item ingredient, Holder<Potion> output) {}
}

/*
 * Runs a one-shot consistency check after server start, throwing IllegalStateException at the
 * first failed condition. It first confirms how luck is registered, then compares every declared
 * potion with a hand-written expectation matrix and confirms four families have no Glowstone mix.
 * Each brewing spec is then pushed through the overworld's PotionBrewing and a TippedArrowRecipe
 * to check outputs. It closes by comparing brewed outputs with the matrix and counting
 * mod-namespaced registry entries.
 */
package com.beltevel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionBrewing;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.TippedArrowRecipe;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/// Opt-in server-start diagnostics, enabled with the `beltevel.validate`
/// system property. This pass inspects effects, exercises every brewing and
/// tipped-arrow pipeline, and verifies that the normal luck potion reuses
/// vanilla rather than registering a mod duplicate.
final class RuntimeValidation {
    /**
     * Logs only the final success line; failures surface as exceptions instead.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger("beltevel/validation");

    private RuntimeValidation() {}

    static void onServerStarted(ServerStartedEvent event) {
        // Boolean.getBoolean is true only when the JVM property equals "true" ignoring case, for
        // example -Dbeltevel.validate=true; an absent property skips the whole pass.
        if (Boolean.getBoolean("beltevel.validate")) {
            validate(event.getServer());
        }
    }

    private static void validate(MinecraftServer server) {
        // A beltevel:luck entry would mean normal luck was registered as a mod potion instead of
        // reusing vanilla.
        ResourceLocation forbiddenLuck = ResourceLocation.fromNamespaceAndPath(BelteVel.MOD_ID, "luck");
        require(!BuiltInRegistries.POTION.containsKey(forbiddenLuck), "beltevel:luck must not be registered");
        // Potions.LUCK must map back to minecraft:luck in the potion registry.
        require(
                BuiltInRegistries.POTION.getKey(Potions.LUCK.value())
                        .equals(ResourceLocation.withDefaultNamespace("luck")),
                "normal luck potion is not minecraft:luck");

        // Re-reads the same spec list the brewing event consumed, so the recipes and these checks
        // cannot drift apart.
        List<BrewingRecipes.RecipeSpec> recipes = BrewingRecipes.specs();
        require(recipes.size() == 29, "expected 29 brewing mixes, got " + recipes.size());
        // The matrix restates effect, duration and amplifier by hand, independently of ModPotions,
        // so a changed constant shows up as a mismatch.
        List<PotionExpectation> matrix = matrix();
        require(matrix.size() == 29, "expected 29 potion variants in the matrix, got " + matrix.size());

        // inputPairs catches two specs that share an input potion and ingredient; outputs collects
        // result ids for the final matrix comparison.
        Set<String> inputPairs = new HashSet<>();
        Set<ResourceLocation> outputs = new HashSet<>();
        // Mixes are checked against the overworld's PotionBrewing instance rather than against the
        // spec list itself.
        PotionBrewing brewing = server.overworld().potionBrewing();
        TippedArrowRecipe tippedArrowRecipe = new TippedArrowRecipe(CraftingBookCategory.MISC);
        for (PotionExpectation expectation : matrix) {
            validateEffect(expectation);
        }
        // Glowstone must have no mix on these four normal potions, since they have no strong
        // variant.
        validateNoStrongMix(brewing, ModPotions.holder(ModPotions.LEVITATION), "levitation");
        validateNoStrongMix(brewing, ModPotions.holder(ModPotions.BLINDNESS), "blindness");
        validateNoStrongMix(brewing, ModPotions.holder(ModPotions.GLOWING), "glowing");
        validateNoStrongMix(brewing, ModPotions.holder(ModPotions.DOLPHINS_GRACE), "dolphins_grace");

        for (BrewingRecipes.RecipeSpec recipe : recipes) {
            ResourceLocation inputId = potionId(recipe.input());
            ResourceLocation ingredientId = BuiltInRegistries.ITEM.getKey(recipe.ingredient());
            ResourceLocation outputId = potionId(recipe.output());
            // Key is both ids joined with "+", such as "minecraft:awkward+minecraft:emerald";
            // Set.add returns false on a repeat, which fails the check.
            require(inputPairs.add(inputId + "+" + ingredientId), "duplicate brewing input: " + inputId + "+" + ingredientId);
            outputs.add(outputId);

            // Brews a plain potion holding the input with the ingredient, as a brewing stand
            // would.
            ItemStack brewed = brewing.mix(new ItemStack(recipe.ingredient()), PotionContents.createItemStack(Items.POTION, recipe.input()));
            requirePotion(brewed, Items.POTION, recipe.output(), "brewing " + inputId + "+" + ingredientId);
            // Each stage feeds on the previous result: gunpowder turns the brewed potion into a
            // splash potion and dragon's breath turns that into a lingering one, and the potion
            // contents must survive every step.
            ItemStack splash = brewing.mix(new ItemStack(Items.GUNPOWDER), brewed);
            requirePotion(splash, Items.SPLASH_POTION, recipe.output(), "splash " + outputId);
            ItemStack lingering = brewing.mix(new ItemStack(Items.DRAGON_BREATH), splash);
            requirePotion(lingering, Items.LINGERING_POTION, recipe.output(), "lingering " + outputId);

            // Builds a 3x3 grid of arrows with the lingering potion in the centre slot (index 4,
            // row 1, column 1).
            List<ItemStack> grid = new ArrayList<>(9);
            for (int slot = 0; slot < 9; slot++) {
                grid.add(slot == 4 ? lingering.copy() : new ItemStack(Items.ARROW));
            }
            CraftingInput input = CraftingInput.of(3, 3, grid);
            require(tippedArrowRecipe.matches(input, server.overworld()), "tipped-arrow recipe does not match " + outputId);
            ItemStack arrows = tippedArrowRecipe.assemble(input, server.registryAccess());
            // Eight surrounding arrows must yield eight tipped arrows carrying the same potion
            // contents.
            require(arrows.getCount() == 8, "tipped-arrow recipe did not output eight arrows for " + outputId);
            requirePotion(arrows, Items.TIPPED_ARROW, recipe.output(), "tipped arrow " + outputId);
        }
        // With 29 specs, any repeated output makes this set smaller than 29.
        require(outputs.size() == 29, "expected 29 distinct brewing outputs, got " + outputs.size());
        Set<ResourceLocation> matrixIds = new HashSet<>();
        matrix.forEach(expectation -> matrixIds.add(potionId(expectation.potion())));
        // Set equality ties brewing to the matrix both ways: a brewed potion missing from the
        // matrix, or a matrix entry nothing brews, both fail.
        require(matrixIds.equals(outputs), "brewing outputs do not match the declared potion matrix");

        // Counts registry keys in the mod namespace; 28 is the 29 variants minus normal luck,
        // which lives under minecraft.
        long modEntries = BuiltInRegistries.POTION.keySet().stream()
                .filter(id -> id.getNamespace().equals(BelteVel.MOD_ID))
                .count();
        require(modEntries == 28, "expected 28 registered mod potions plus minecraft:luck, got " + modEntries);
        LOGGER.info("Validated 29 effects and brewing mixes, four forbidden strong mixes, 29 splash/lingering/tipped pipelines, and minecraft:luck reuse");
    }

    private static List<PotionExpectation> matrix() {
        // Vanilla luck is built directly because it has no RegistryObject, expecting 300 s at
        // level I.
        return List.of(
                expected(ModPotions.HASTE, MobEffects.DIG_SPEED, 180, 0),
                expected(ModPotions.LONG_HASTE, MobEffects.DIG_SPEED, 480, 0),
                expected(ModPotions.STRONG_HASTE, MobEffects.DIG_SPEED, 90, 1),
                expected(ModPotions.MINING_FATIGUE, MobEffects.DIG_SLOWDOWN, 90, 0),
                expected(ModPotions.LONG_MINING_FATIGUE, MobEffects.DIG_SLOWDOWN, 240, 0),
                expected(ModPotions.STRONG_MINING_FATIGUE, MobEffects.DIG_SLOWDOWN, 45, 1),
                expected(ModPotions.HUNGER, MobEffects.HUNGER, 90, 0),
                expected(ModPotions.LONG_HUNGER, MobEffects.HUNGER, 240, 0),
                expected(ModPotions.STRONG_HUNGER, MobEffects.HUNGER, 45, 1),
                expected(ModPotions.LEVITATION, MobEffects.LEVITATION, 10, 0),
                expected(ModPotions.LONG_LEVITATION, MobEffects.LEVITATION, 20, 0),
                expected(ModPotions.BLINDNESS, MobEffects.BLINDNESS, 30, 0),
                expected(ModPotions.LONG_BLINDNESS, MobEffects.BLINDNESS, 60, 0),
                expected(ModPotions.GLOWING, MobEffects.GLOWING, 180, 0),
                expected(ModPotions.LONG_GLOWING, MobEffects.GLOWING, 480, 0),
                new PotionExpectation(Potions.LUCK, MobEffects.LUCK, 300, 0),
                expected(ModPotions.LONG_LUCK, MobEffects.LUCK, 600, 0),
                expected(ModPotions.STRONG_LUCK, MobEffects.LUCK, 150, 1),
                expected(ModPotions.RESISTANCE, MobEffects.DAMAGE_RESISTANCE, 90, 0),
                expected(ModPotions.LONG_RESISTANCE, MobEffects.DAMAGE_RESISTANCE, 240, 0),
                expected(ModPotions.STRONG_RESISTANCE, MobEffects.DAMAGE_RESISTANCE, 45, 1),
                expected(ModPotions.ABSORPTION, MobEffects.ABSORPTION, 120, 0),
                expected(ModPotions.LONG_ABSORPTION, MobEffects.ABSORPTION, 300, 0),
                expected(ModPotions.STRONG_ABSORPTION, MobEffects.ABSORPTION, 60, 1),
                expected(ModPotions.DOLPHINS_GRACE, MobEffects.DOLPHINS_GRACE, 180, 0),
                expected(ModPotions.LONG_DOLPHINS_GRACE, MobEffects.DOLPHINS_GRACE, 480, 0),
                expected(ModPotions.WITHERING, MobEffects.WITHER, 20, 0),
                expected(ModPotions.LONG_WITHERING, MobEffects.WITHER, 40, 0),
                expected(ModPotions.STRONG_WITHERING, MobEffects.WITHER, 10, 1));
    }

    /**
     * Resolves a mod RegistryObject to a holder so mod and vanilla entries share one record type.
     */
    private static PotionExpectation expected(
            RegistryObject<Potion> potion,
            Holder<MobEffect> effect,
            int seconds,
            int amplifier) {
        return new PotionExpectation(ModPotions.holder(potion), effect, seconds, amplifier);
    }

    /**
     * Checks that the potion carries exactly one effect, then the effect identity, the duration in
     * ticks (seconds times 20, so 90 s gives 1800) and the amplifier, and finally that the effect
     * is in the minecraft namespace.
     */
    private static void validateEffect(PotionExpectation expectation) {
        ResourceLocation id = potionId(expectation.potion());
        List<MobEffectInstance> effects = expectation.potion().value().getEffects();
        require(effects.size() == 1, id + " must contain exactly one effect");
        MobEffectInstance instance = effects.getFirst();
        require(instance.getEffect().is(expectation.effect()), id + " has the wrong effect");
        require(instance.getDuration() == expectation.seconds() * 20, id + " has the wrong duration");
        require(instance.getAmplifier() == expectation.amplifier(), id + " has the wrong amplifier");
        // An effect holder with no registry key throws directly rather than going through require.
        ResourceLocation effectId = instance.getEffect().unwrapKey()
                .orElseThrow(() -> new IllegalStateException("Unbound effect holder in " + id))
                .location();
        require(effectId.getNamespace().equals("minecraft"), id + " uses a non-vanilla effect");
    }

    /**
     * Only Glowstone is probed; Redstone mixes are not checked here.
     */
    private static void validateNoStrongMix(
            PotionBrewing brewing,
            Holder<Potion> normal,
            String name) {
        ItemStack input = PotionContents.createItemStack(Items.POTION, normal);
        require(!brewing.hasMix(input, new ItemStack(Items.GLOWSTONE_DUST)), "unexpected Glowstone strong recipe for " + name);
    }

    /**
     * Turns a holder into its registry id for messages and set keys; an unbound holder throws.
     */
    private static ResourceLocation potionId(Holder<Potion> potion) {
        return potion.unwrapKey()
                .orElseThrow(() -> new IllegalStateException("Unbound potion holder: " + potion))
                .location();
    }

    /**
     * Checks both the item type and the potion contents, since a result could have the right item
     * with the wrong potion, or the reverse.
     */
    private static void requirePotion(
            ItemStack stack,
            Item item,
            Holder<Potion> potion,
            String context) {
        require(stack.is(item), context + " produced " + stack.getItem());
        PotionContents contents = stack.get(DataComponents.POTION_CONTENTS);
        // A missing POTION_CONTENTS component counts as wrong contents instead of causing a
        // NullPointerException.
        require(contents != null && contents.is(potion), context + " produced the wrong potion contents");
    }

    /**
     * Every failure gets a common prefix and aborts the whole pass at the first unmet condition.
     */
    private static void require(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException("More Potions runtime validation failed: " + message);
        }
    }

    /**
     * Seconds are stored unconverted; validateEffect multiplies them by 20 when comparing with the
     * tick duration.
     */
    private record PotionExpectation(
            Holder<Potion> potion,
            Holder<MobEffect> effect,
            int seconds,
            int amplifier) {}
}

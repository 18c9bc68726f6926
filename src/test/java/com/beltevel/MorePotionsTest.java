/*
 * Boots the mod once through Launcher.start and checks what it adds to the game: its registered
 * potions, the brewing mixes that make and strengthen them, how a brewed potion survives the
 * change to splash, lingering and tipped-arrow forms, the potions it puts into chest loot, and the
 * check it runs when the server starts. All tests share one server and its PotionBrewing, set in
 * @BeforeAll, because the registries, items and the Forge event bus are static and the mod is
 * started only once per JVM. The validation tests post ServerStartedEvent again by hand, setting
 * the beltevel.validate system property only for the length of each post.
 */
package com.beltevel;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionBrewing;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.TippedArrowRecipe;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.fml.Launcher;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/// Runs the mod as the launcher joins it: one start for the JVM, as the registries are static.
class MorePotionsTest {
    private static MinecraftServer server;
    private static PotionBrewing brewing;

    @BeforeAll
    static void start() {
        server = Launcher.start();
        brewing = server.overworld().potionBrewing();
    }

    @Test
    void registersPotionsAndReusesVanillaLuck() {
        // Counts only ids in the mod's namespace, so vanilla potions such as minecraft:luck are
        // not among the 28.
        long modPotions = BuiltInRegistries.POTION.keySet().stream()
                .filter(id -> id.getNamespace().equals(BelteVel.MOD_ID))
                .count();
        assertEquals(28, modPotions);
        Holder<Potion> withering = ModPotions.holder(ModPotions.STRONG_WITHERING);
        assertEquals(id(BelteVel.MOD_ID, "strong_withering"), withering.unwrapKey().orElseThrow().location());
        MobEffectInstance effect = withering.value().getEffects().getFirst();
        assertTrue(effect.getEffect().is(MobEffects.WITHER));
        // 200 ticks is ten seconds, and amplifier 1 is effect level II.
        assertEquals(200, effect.getDuration());
        assertEquals(1, effect.getAmplifier());
        assertTrue(BuiltInRegistries.POTION.containsKey(id("minecraft", "luck")));
        assertFalse(BuiltInRegistries.POTION.containsKey(id(BelteVel.MOD_ID, "luck")));
    }

    @Test
    void brewsHasteThenLongAndStrongHaste() {
        // mix takes the ingredient first and the potion second, so here a golden pickaxe is brewed
        // into an awkward potion.
        ItemStack haste = brewing.mix(new ItemStack(Items.GOLDEN_PICKAXE), PotionContents.createItemStack(Items.POTION, Potions.AWKWARD));
        assertPotion(haste, ModPotions.HASTE);
        // mix builds a new stack and leaves haste unchanged, so the same stack can feed both the
        // redstone and the glowstone checks.
        assertPotion(brewing.mix(new ItemStack(Items.REDSTONE), haste), ModPotions.LONG_HASTE);
        assertPotion(brewing.mix(new ItemStack(Items.GLOWSTONE_DUST), haste), ModPotions.STRONG_HASTE);
    }

    @Test
    void familiesWithoutStrongVariantHaveNoGlowstoneMix() {
        for (RegistryObject<Potion> potion : List.of(
                ModPotions.LEVITATION, ModPotions.BLINDNESS, ModPotions.GLOWING, ModPotions.DOLPHINS_GRACE)) {
            ItemStack normal = PotionContents.createItemStack(Items.POTION, ModPotions.holder(potion));
            // hasMix takes the potion first and the ingredient second, the reverse of mix; the
            // message names the potion that failed.
            assertFalse(brewing.hasMix(normal, new ItemStack(Items.GLOWSTONE_DUST)), potion.getId().toString());
        }
    }

    @Test
    void brewedPotionKeepsItsPotionThroughSplashLingeringAndTippedArrows() {
        ItemStack withering = brewing.mix(new ItemStack(Items.WITHER_ROSE), PotionContents.createItemStack(Items.POTION, Potions.AWKWARD));
        // Gunpowder and dragon's breath are container mixes, which change the item but keep its
        // potion, so withering must last through both steps.
        ItemStack splash = brewing.mix(new ItemStack(Items.GUNPOWDER), withering);
        ItemStack lingering = brewing.mix(new ItemStack(Items.DRAGON_BREATH), splash);
        assertTrue(splash.is(Items.SPLASH_POTION) && lingering.is(Items.LINGERING_POTION));
        assertPotion(lingering, ModPotions.WITHERING);

        List<ItemStack> grid = new ArrayList<>();
        // The grid is filled row by row, so slot 4 is the centre: a lingering potion ringed by
        // eight arrows.
        for (int slot = 0; slot < 9; slot++) {
            grid.add(slot == 4 ? lingering : new ItemStack(Items.ARROW));
        }
        CraftingInput input = CraftingInput.of(3, 3, grid);
        TippedArrowRecipe recipe = new TippedArrowRecipe(CraftingBookCategory.MISC);
        assertTrue(recipe.matches(input, server.overworld()));
        ItemStack arrows = recipe.assemble(input, server.registryAccess());
        assertTrue(arrows.is(Items.TIPPED_ARROW));
        assertEquals(8, arrows.getCount());
        assertPotion(arrows, ModPotions.WITHERING);
    }

    @Test
    void targetChestsRollANormalPotionOneTimeInTwentyAndOthersNone() {
        List<Holder<Potion>> normalPotions = ModPotions.normalLootPotions().stream().map(Supplier::get).toList();
        Random random = new Random(20261211L);
        int potions = 0;
        for (int roll = 0; roll < 4000; roll++) {
            // Launcher creates each table with no pools, so every stack rolled here came from the
            // mod's pools, and each must be a plain potion holding one of the normal loot potions.
            for (ItemStack stack : server.lootTables().get(id("minecraft", "chests/simple_dungeon")).getRandomItems(random)) {
                PotionContents contents = stack.get(DataComponents.POTION_CONTENTS);
                assertTrue(stack.is(Items.POTION) && normalPotions.stream().anyMatch(contents::is));
                potions++;
            }
        }
        // At one in twenty, 4000 rolls give about 200 potions, and the bounds allow 50 either way;
        // the fixed seed makes the count the same on every run.
        assertTrue(potions > 150 && potions < 250, potions + " potions in 4000 rolls");
        for (int roll = 0; roll < 1000; roll++) {
            assertTrue(server.lootTables().get(id("minecraft", "chests/igloo_chest")).getRandomItems(random).isEmpty());
        }
    }

    @Test
    void validationPassesOnTheStartedServer() {
        // The mod's ServerStartedEvent listener, added to the static bus during start, checks the
        // started server and must pass.
        assertDoesNotThrow(() -> postServerStarted(server, true));
    }

    @Test
    void validationFailsOnBrewingWithoutTheModsMixesOnlyWhenEnabled() {
        // A server whose brewing has no mixes at all and which has no loot tables; the listener
        // added during start still receives the event posted for it.
        MinecraftServer bare = new MinecraftServer(new Level(new PotionBrewing.Builder().build()), Map.of());
        IllegalStateException failure = assertThrows(IllegalStateException.class, () -> postServerStarted(bare, true));
        assertTrue(failure.getMessage().startsWith("More Potions runtime validation failed:"), failure.getMessage());
        assertDoesNotThrow(() -> postServerStarted(bare, false));
    }

    private static void postServerStarted(MinecraftServer target, boolean validate) {
        // The old value is kept so the finally block can restore it, or clear the property if it
        // was unset, even when the post throws.
        String previous = System.getProperty("beltevel.validate");
        System.setProperty("beltevel.validate", Boolean.toString(validate));
        try {
            MinecraftForge.EVENT_BUS.post(new ServerStartedEvent(target));
        } finally {
            if (previous == null) {
                System.clearProperty("beltevel.validate");
            } else {
                System.setProperty("beltevel.validate", previous);
            }
        }
    }

    private static void assertPotion(ItemStack stack, RegistryObject<Potion> expected) {
        PotionContents contents = stack.get(DataComponents.POTION_CONTENTS);
        // A stack without potion contents fails the assertion instead of throwing, since && stops
        // before contents.is; the message gives the expected potion's id.
        assertTrue(contents != null && contents.is(ModPotions.holder(expected)), expected.getId().toString());
    }

    private static ResourceLocation id(String namespace, String path) {
        return ResourceLocation.fromNamespaceAndPath(namespace, path);
    }
}

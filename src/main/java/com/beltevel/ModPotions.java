/*
 * Declares the mod's potions on a DeferredRegister and exposes lookups for the brewing, loot and
 * validation code. Each field pairs a registry id with a translation name shared across its long
 * and strong variants, plus one vanilla effect with duration and amplifier. Entries become real
 * Potion objects only after register(bus) attaches the register to the mod bus and Forge runs it;
 * until then holder() throws. The loot list wraps holder() in suppliers, so binding is looked up
 * at call time rather than when the list is built.
 */
package com.beltevel;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/// Registry ownership for every mod-specific potion instance. The normal luck
/// potion deliberately reuses vanilla [Potions#LUCK].
public final class ModPotions {
    /**
     * Namespaced to MOD_ID, so every entry here becomes beltevel:<id>; the validator expects
     * exactly 28 such ids.
     */
    private static final DeferredRegister<Potion> POTIONS =
            DeferredRegister.create(Registries.POTION, BelteVel.MOD_ID);

    /**
     * Long variants keep amplifier 0 with a longer duration, strong ones use amplifier 1 (level
     * II) with a shorter one; haste runs 180 s normal, 480 s long, 90 s strong.
     */
    public static final RegistryObject<Potion> HASTE = potion("haste", "haste", MobEffects.DIG_SPEED, 180, 0);
    public static final RegistryObject<Potion> LONG_HASTE = potion("long_haste", "haste", MobEffects.DIG_SPEED, 480, 0);
    public static final RegistryObject<Potion> STRONG_HASTE = potion("strong_haste", "haste", MobEffects.DIG_SPEED, 90, 1);
    public static final RegistryObject<Potion> MINING_FATIGUE =
            potion("mining_fatigue", "mining_fatigue", MobEffects.DIG_SLOWDOWN, 90, 0);
    public static final RegistryObject<Potion> LONG_MINING_FATIGUE =
            potion("long_mining_fatigue", "mining_fatigue", MobEffects.DIG_SLOWDOWN, 240, 0);
    public static final RegistryObject<Potion> STRONG_MINING_FATIGUE =
            potion("strong_mining_fatigue", "mining_fatigue", MobEffects.DIG_SLOWDOWN, 45, 1);
    public static final RegistryObject<Potion> HUNGER = potion("hunger", "hunger", MobEffects.HUNGER, 90, 0);
    public static final RegistryObject<Potion> LONG_HUNGER = potion("long_hunger", "hunger", MobEffects.HUNGER, 240, 0);
    public static final RegistryObject<Potion> STRONG_HUNGER = potion("strong_hunger", "hunger", MobEffects.HUNGER, 45, 1);
    /**
     * Levitation, blindness, glowing and dolphin's grace have no strong variant, matching the null
     * strong slot passed for them in BrewingRecipes.
     */
    public static final RegistryObject<Potion> LEVITATION = potion("levitation", "levitation", MobEffects.LEVITATION, 10, 0);
    public static final RegistryObject<Potion> LONG_LEVITATION = potion("long_levitation", "levitation", MobEffects.LEVITATION, 20, 0);
    public static final RegistryObject<Potion> BLINDNESS = potion("blindness", "blindness", MobEffects.BLINDNESS, 30, 0);
    public static final RegistryObject<Potion> LONG_BLINDNESS = potion("long_blindness", "blindness", MobEffects.BLINDNESS, 60, 0);
    public static final RegistryObject<Potion> GLOWING = potion("glowing", "glowing", MobEffects.GLOWING, 180, 0);
    public static final RegistryObject<Potion> LONG_GLOWING = potion("long_glowing", "glowing", MobEffects.GLOWING, 480, 0);
    /**
     * There is no normal luck field: the normal form is vanilla Potions.LUCK, so only the long and
     * strong luck variants register here.
     */
    public static final RegistryObject<Potion> LONG_LUCK = potion("long_luck", "luck", MobEffects.LUCK, 600, 0);
    public static final RegistryObject<Potion> STRONG_LUCK = potion("strong_luck", "luck", MobEffects.LUCK, 150, 1);
    public static final RegistryObject<Potion> RESISTANCE =
            potion("resistance", "resistance", MobEffects.DAMAGE_RESISTANCE, 90, 0);
    public static final RegistryObject<Potion> LONG_RESISTANCE =
            potion("long_resistance", "resistance", MobEffects.DAMAGE_RESISTANCE, 240, 0);
    public static final RegistryObject<Potion> STRONG_RESISTANCE =
            potion("strong_resistance", "resistance", MobEffects.DAMAGE_RESISTANCE, 45, 1);
    public static final RegistryObject<Potion> ABSORPTION =
            potion("absorption", "absorption", MobEffects.ABSORPTION, 120, 0);
    public static final RegistryObject<Potion> LONG_ABSORPTION =
            potion("long_absorption", "absorption", MobEffects.ABSORPTION, 300, 0);
    public static final RegistryObject<Potion> STRONG_ABSORPTION =
            potion("strong_absorption", "absorption", MobEffects.ABSORPTION, 60, 1);
    public static final RegistryObject<Potion> DOLPHINS_GRACE =
            potion("dolphins_grace", "dolphins_grace", MobEffects.DOLPHINS_GRACE, 180, 0);
    public static final RegistryObject<Potion> LONG_DOLPHINS_GRACE =
            potion("long_dolphins_grace", "dolphins_grace", MobEffects.DOLPHINS_GRACE, 480, 0);
    /**
     * Withering uses short durations: 20 s normal, 40 s long and 10 s at level II.
     */
    public static final RegistryObject<Potion> WITHERING =
            potion("withering", "withering", MobEffects.WITHER, 20, 0);
    public static final RegistryObject<Potion> LONG_WITHERING =
            potion("long_withering", "withering", MobEffects.WITHER, 40, 0);
    public static final RegistryObject<Potion> STRONG_WITHERING =
            potion("strong_withering", "withering", MobEffects.WITHER, 10, 1);

    private ModPotions() {}

    /**
     * Registration is lazy: the supplier builds the Potion when the registry fires, not when the
     * static field initializer runs.
     */
    private static RegistryObject<Potion> potion(
            String id,
            String translationName,
            Holder<MobEffect> effect,
            int seconds,
            int amplifier) {
        // Durations are given in seconds and converted to ticks at 20 per second, so 180 s becomes
        // 3600 ticks; amplifier 0 is effect level I.
        return POTIONS.register(id, () -> new Potion(
                translationName,
                new MobEffectInstance(effect, seconds * 20, amplifier)));
    }

    /**
     * Must be called before the registry events fire, or none of these entries get bound.
     */
    public static void register(IEventBus bus) {
        POTIONS.register(bus);
    }

    /// Returns a bound holder after registry dispatch. Startup fails loudly if
    /// this is called too early, which is safer than retaining a null holder.
    public static Holder<Potion> holder(RegistryObject<Potion> potion) {
        // getHolder stays empty until the deferred entry is registered; the message names the id
        // so the unresolved entry is identifiable.
        return potion.getHolder()
                .orElseThrow(() -> new IllegalStateException("Potion holder is not bound: " + potion.getId()));
    }

    /**
     * Gives one supplier per effect family's normal potion, eleven in all, so holders are resolved
     * only when a caller invokes them rather than when the list is built.
     */
    public static List<Supplier<Holder<Potion>>> normalLootPotions() {
        return List.of(
                () -> holder(HASTE),
                () -> holder(MINING_FATIGUE),
                () -> holder(HUNGER),
                () -> holder(LEVITATION),
                () -> holder(BLINDNESS),
                () -> holder(GLOWING),
                () -> Potions.LUCK,
                () -> holder(RESISTANCE),
                () -> holder(ABSORPTION),
                () -> holder(DOLPHINS_GRACE),
                () -> holder(WITHERING));
    }
}

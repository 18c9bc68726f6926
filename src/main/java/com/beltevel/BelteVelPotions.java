/*
 * Creates deferred registrations for each spec's potions when the class is first loaded and keeps
 * them in three maps keyed by spec id. Its lookups serve the brewing recipes and the loot code.
 * register(modBus) must be called for the entries to actually be created, and the lookups only
 * work once that registration has happened. Specs flagged vanillaNormal reuse a fixed vanilla
 * potion instead of registering a normal one of their own.
 */
package com.beltevel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** Registers the mod's potions and resolves them for recipes and loot. */
public final class BelteVelPotions {
  private static final DeferredRegister<Potion> POTIONS = DeferredRegister.create(ForgeRegistries.POTIONS, "beltevel");
  /**
   * These maps keep insertion order, so entries follow PotionSpecs.ALL. A spec is absent from LONG
   * or STRONG when that duration is null.
   */
  private static final Map<String, RegistryObject<Potion>> NORMAL = new LinkedHashMap<>();
  private static final Map<String, RegistryObject<Potion>> LONG = new LinkedHashMap<>();
  private static final Map<String, RegistryObject<Potion>> STRONG = new LinkedHashMap<>();

  static {
    for (PotionSpec spec : PotionSpecs.ALL) {
      // Luck is the only spec that skips this step, yet it still gets mod-registered long and
      // strong variants below.
      if (!spec.vanillaNormal()) {
        NORMAL.put(spec.id(), register(spec.id(), spec, spec.normalSeconds(), 0));
      }
      if (spec.longSeconds() != null) {
        // Variant registry names take a prefix: withering registers withering, long_withering and
        // strong_withering.
        LONG.put(spec.id(), register("long_" + spec.id(), spec, spec.longSeconds(), 0));
      }
      if (spec.strongSeconds() != null) {
        STRONG.put(spec.id(), register("strong_" + spec.id(), spec, spec.strongSeconds(), 1));
      }
    }
  }

  private BelteVelPotions() {}

  public static void register(IEventBus modBus) {
    POTIONS.register(modBus);
  }

  /**
   * The duration is converted to ticks at 20 per second: haste's 180 s becomes 3600 ticks, and
   * withering's long 40 s becomes 800 ticks. An amplifier of 1 gives the level II effect. Every
   * variant passes spec.id() as the potion name, so all three share it. The effect lookup sits
   * inside the supplier, so an unknown effect id fails when registration runs, not at class load.
   */
  private static RegistryObject<Potion> register(String registryName, PotionSpec spec, int seconds, int amplifier) {
    return POTIONS.register(registryName, () -> new Potion(spec.id(),
        new MobEffectInstance(effect(spec.effectId()), seconds * 20, amplifier)));
  }

  public static Potion normal(PotionSpec spec) {
    return spec.vanillaNormal() ? Potions.f_43595_ : NORMAL.get(spec.id()).get();
  }

  /**
   * Call this only for specs with a non-null longSeconds; for any other spec the map holds no
   * entry.
   */
  public static Potion longVariant(PotionSpec spec) {
    return LONG.get(spec.id()).get();
  }

  /**
   * Call this only for specs with a non-null strongSeconds; for any other spec the map holds no
   * entry.
   */
  public static Potion strongVariant(PotionSpec spec) {
    return STRONG.get(spec.id()).get();
  }

  /**
   * Returns an unmodifiable list holding one normal potion per spec, in list order. For luck it is
   * the vanilla potion.
   */
  public static List<Potion> normalLootPotions() {
    List<Potion> result = new ArrayList<>(PotionSpecs.ALL.size());
    PotionSpecs.ALL.forEach(spec -> result.add(normal(spec)));
    return List.copyOf(result);
  }

  static MobEffect effect(String id) {
    return switch (id) {
      case "haste" -> MobEffects.f_19598_;
      case "mining_fatigue" -> MobEffects.f_19599_;
      case "hunger" -> MobEffects.f_19612_;
      case "levitation" -> MobEffects.f_19620_;
      case "blindness" -> MobEffects.f_19610_;
      case "glowing" -> MobEffects.f_19619_;
      case "luck" -> MobEffects.f_19621_;
      case "resistance" -> MobEffects.f_19606_;
      case "absorption" -> MobEffects.f_19617_;
      case "dolphins_grace" -> MobEffects.f_19593_;
      case "wither" -> MobEffects.f_19615_;
      default -> throw new IllegalArgumentException("Unknown vanilla effect: " + id);
    };
  }
}

/*
 * Adds Forge brewing recipes for every entry in PotionSpecs.ALL. A fixed vanilla base potion plus
 * the spec's ingredient yields the normal potion. That normal potion then upgrades to a long or
 * strong variant when the spec defines one. The BelteVelPotions getters it calls resolve registry
 * objects, so it must run only after the deferred potions have been registered.
 */
package com.beltevel;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;

/** Registers brewing recipes for every potion spec, including its long and strong upgrades. */
public final class BelteVelBrewing {
  private BelteVelBrewing() {}

  public static void registerRecipes() {
    for (PotionSpec spec : PotionSpecs.ALL) {
      // Arguments are input potion, ingredient, output potion.
      BrewingRecipeRegistry.addRecipe(new PotionBrewingRecipe(
          Potions.f_43602_, ingredient(spec.ingredientId()), BelteVelPotions.normal(spec)));
      // A null duration means BelteVelPotions registered no such variant, so adding an upgrade
      // recipe here would have no potion to produce.
      if (spec.longSeconds() != null) {
        BrewingRecipeRegistry.addRecipe(new PotionBrewingRecipe(
            BelteVelPotions.normal(spec), Items.f_42451_, BelteVelPotions.longVariant(spec)));
      }
      if (spec.strongSeconds() != null) {
        BrewingRecipeRegistry.addRecipe(new PotionBrewingRecipe(
            BelteVelPotions.normal(spec), Items.f_42525_, BelteVelPotions.strongVariant(spec)));
      }
    }
  }

  /**
   * Maps a spec's ingredient id to an item, and an unknown id throws, which aborts recipe
   * registration. The "glowstone_dust" case returns the same item used for strong upgrades. The
   * two do not collide, because each recipe only accepts its exact input potion.
   */
  static Item ingredient(String id) {
    return switch (id) {
      case "golden_pickaxe" -> Items.f_42432_;
      case "prismarine_shard" -> Items.f_42695_;
      case "rotten_flesh" -> Items.f_42583_;
      case "shulker_shell" -> Items.f_42748_;
      case "ink_sac" -> Items.f_42532_;
      case "glowstone_dust" -> Items.f_42525_;
      case "emerald" -> Items.f_42616_;
      case "iron_block" -> Items.f_41913_;
      case "golden_apple" -> Items.f_42436_;
      case "nautilus_shell" -> Items.f_42715_;
      case "wither_rose" -> Items.f_41951_;
      default -> throw new IllegalArgumentException("Unknown ingredient: " + id);
    };
  }
}

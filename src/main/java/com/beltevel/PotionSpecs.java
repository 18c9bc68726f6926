/*
 * Lists the eleven potion families that both the potion registration and the brewing code iterate
 * over. The list order therefore sets the registration order and the loot order. In every entry
 * with a strong variant, the strong duration is half the normal one, for example haste goes from
 * 180 s to 90 s. Every long duration is longer than the normal one.
 */
package com.beltevel;

import java.util.List;

/** Canonical balance matrix. Strong variants decrease duration. */
public final class PotionSpecs {
  /**
   * Only luck sets vanillaNormal. Withering pairs the wither effect id with a different potion id.
   */
  public static final List<PotionSpec> ALL = List.of(
      new PotionSpec("haste", "haste", "golden_pickaxe", 180, 480, 90, false),
      new PotionSpec("mining_fatigue", "mining_fatigue", "prismarine_shard", 90, 240, 45, false),
      new PotionSpec("hunger", "hunger", "rotten_flesh", 90, 240, 45, false),
      new PotionSpec("levitation", "levitation", "shulker_shell", 10, 20, null, false),
      new PotionSpec("blindness", "blindness", "ink_sac", 30, 60, null, false),
      new PotionSpec("glowing", "glowing", "glowstone_dust", 180, 480, null, false),
      new PotionSpec("luck", "luck", "emerald", 300, 600, 150, true),
      new PotionSpec("resistance", "resistance", "iron_block", 90, 240, 45, false),
      new PotionSpec("absorption", "absorption", "golden_apple", 120, 300, 60, false),
      new PotionSpec("dolphins_grace", "dolphins_grace", "nautilus_shell", 180, 480, null, false),
      new PotionSpec("withering", "wither", "wither_rose", 20, 40, 10, false));

  private PotionSpecs() {}
}

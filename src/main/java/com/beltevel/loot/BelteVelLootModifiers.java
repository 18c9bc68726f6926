/*
 * Adds a listener to the mod event bus that registers the structure potion loot modifier codec
 * under beltevel:structure_potions, in Forge's global loot modifier serializer registry.
 */
package com.beltevel.loot;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

/** Registers the structure potion loot modifier serializer. */
public final class BelteVelLootModifiers {
  private static final ResourceLocation STRUCTURE_POTIONS = new ResourceLocation("beltevel", "structure_potions");

  private BelteVelLootModifiers() {}

  public static void register(IEventBus modBus) {
    modBus.addListener(BelteVelLootModifiers::onRegister);
  }

  /**
   * RegisterEvent fires once for each registry, and event.register acts only when the key matches.
   * The supplier reads CODEC only at that point.
   */
  private static void onRegister(RegisterEvent event) {
    event.register(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, STRUCTURE_POTIONS,
        () -> StructurePotionLootModifier.CODEC);
  }
}

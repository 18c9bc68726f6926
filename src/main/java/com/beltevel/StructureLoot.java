/*
 * Adds an extra potion pool to a fixed set of chest loot tables as they load. `modify` checks the
 * loaded table's name against `TARGETS`, builds one pool with an entry for each potion from
 * `ModPotions.normalLootPotions()`, and appends that pool to the table.
 */
package com.beltevel;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.SetPotionFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraftforge.event.LootTableLoadEvent;

final class StructureLoot {
    /**
     * Exact table ids that `modify` matches; any other table is left untouched.
     */
    private static final Set<ResourceLocation> TARGETS = Set.of(
            id("chests/village/village_plains_house"),
            id("chests/village/village_desert_house"),
            id("chests/village/village_savanna_house"),
            id("chests/village/village_snowy_house"),
            id("chests/village/village_taiga_house"),
            id("chests/simple_dungeon"),
            id("chests/abandoned_mineshaft"),
            id("chests/stronghold_corridor"),
            id("chests/jungle_temple"),
            id("chests/desert_pyramid"),
            id("chests/shipwreck_treasure"),
            id("chests/underwater_ruin_big"),
            id("chests/end_city_treasure"));

    private StructureLoot() {
    }

    /**
     * Handles every table load; names outside `TARGETS` return before any pool is built.
     */
    static void modify(LootTableLoadEvent event) {
        if (!TARGETS.contains(event.getName())) {
            return;
        }

        // One extra roll with a 5% chance, picking one of the mod's loot potions
        LootPool.Builder pool = LootPool.lootPool()
                .name("beltevel_structure_potions")
                .setRolls(ConstantValue.exactly(1.0F))
                .when(LootItemRandomChanceCondition.randomChance(0.05F));

        // Each potion becomes one equally weighted entry, so with four potions each chest has a
        // 0.05 × 1/4 = 1.25% chance of a given one.
        ModPotions.normalLootPotions().forEach(potion -> pool.add(LootItem.lootTableItem(Items.POTION)
                .apply(SetPotionFunction.setPotion(potion.get()))));

        // The pool is added next to the table's existing pools, so the chest's usual loot is kept.
        event.getTable().addPool(pool.build());
    }

    /**
     * Paths resolve in the default namespace.
     */
    private static ResourceLocation id(String path) {
        return ResourceLocation.withDefaultNamespace(path);
    }
}

// Stand-in for Minecraft 1.21.1's LootPool: when its conditions pass, one entry drawn per roll.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

public record LootPool(String name, int rolls, List<Predicate<Random>> conditions, List<LootItem> entries) {
    public static Builder lootPool() {
        return new Builder();
    }

    void addRandomItems(List<ItemStack> items, Random random) {
        if (conditions.stream().allMatch(condition -> condition.test(random))) {
            for (int roll = 0; roll < rolls; roll++) {
                // Entries are drawn uniformly here, with no weights, and an empty pool throws from
                // nextInt, where Minecraft's adds nothing.
                items.add(entries.get(random.nextInt(entries.size())).createItemStack());
            }
        }
    }

    public static class Builder {
        private final List<Predicate<Random>> conditions = new ArrayList<>();
        private final List<LootItem> entries = new ArrayList<>();
        private String name;
        private int rolls;

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder setRolls(ConstantValue rolls) {
            this.rolls = (int) rolls.value();
            return this;
        }

        public Builder when(Predicate<Random> condition) {
            conditions.add(condition);
            return this;
        }

        public Builder add(LootItem entry) {
            entries.add(entry);
            return this;
        }

        public LootPool build() {
            return new LootPool(name, rolls, List.copyOf(conditions), List.copyOf(entries));
        }
    }
}

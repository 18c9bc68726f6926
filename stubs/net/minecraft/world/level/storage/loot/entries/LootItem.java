// Stand-in for Minecraft 1.21.1's LootItem: an item stack with its loot functions applied.
package net.minecraft.world.level.storage.loot.entries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class LootItem {
    private final Item item;
    private final List<UnaryOperator<ItemStack>> functions = new ArrayList<>();

    private LootItem(Item item) {
        this.item = item;
    }

    public static LootItem lootTableItem(Item item) {
        return new LootItem(item);
    }

    /**
     * Functions always apply here, in order, while Minecraft's can carry their own conditions.
     */
    public LootItem apply(UnaryOperator<ItemStack> function) {
        functions.add(function);
        return this;
    }

    public ItemStack createItemStack() {
        ItemStack stack = new ItemStack(item);
        for (UnaryOperator<ItemStack> function : functions) {
            stack = function.apply(stack);
        }
        return stack;
    }
}

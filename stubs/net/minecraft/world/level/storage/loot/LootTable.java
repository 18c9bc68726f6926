// Stand-in for Minecraft 1.21.1's LootTable, with Forge's named pools.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.world.item.ItemStack;

public class LootTable {
    private final List<LootPool> pools = new ArrayList<>();

    public void addPool(LootPool pool) {
        // Pools can be added at any time here, while Forge refuses once the table is frozen.
        pools.add(pool);
    }

    public LootPool getPool(String name) {
        return pools.stream().filter(pool -> pool.name().equals(name)).findFirst().orElse(null);
    }

    public List<ItemStack> getRandomItems(Random random) {
        List<ItemStack> items = new ArrayList<>();
        pools.forEach(pool -> pool.addRandomItems(items, random));
        return items;
    }
}

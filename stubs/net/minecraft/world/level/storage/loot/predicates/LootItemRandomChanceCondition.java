// Stand-in for Minecraft 1.21.1's LootItemRandomChanceCondition: passes with the given probability.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.Random;
import java.util.function.Predicate;

public final class LootItemRandomChanceCondition {
    public static Predicate<Random> randomChance(float probability) {
        return random -> random.nextFloat() < probability;
    }
}

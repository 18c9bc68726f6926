// Stand-in for Minecraft 1.21.1's ConstantValue: a fixed number of rolls.
package net.minecraft.world.level.storage.loot.providers.number;

public record ConstantValue(float value) {
    public static ConstantValue exactly(float value) {
        return new ConstantValue(value);
    }
}

// Stand-in for Minecraft 1.21.1's Level: the brewing a level's brewing stands use.
package net.minecraft.world.level;

import net.minecraft.world.item.alchemy.PotionBrewing;

public record Level(PotionBrewing potionBrewing) {}

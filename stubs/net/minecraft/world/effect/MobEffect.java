// Stand-in for Minecraft 1.21.1's MobEffect; MobEffects holds the vanilla ones under their ids.
package net.minecraft.world.effect;

public class MobEffect {}

// Stand-in for Minecraft 1.21.1's MobEffects: the vanilla effects the mod uses, under their minecraft: ids.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class MobEffects {
    public static final Holder<MobEffect> DIG_SPEED = effect("haste");
    public static final Holder<MobEffect> DIG_SLOWDOWN = effect("mining_fatigue");
    public static final Holder<MobEffect> HUNGER = effect("hunger");
    public static final Holder<MobEffect> LEVITATION = effect("levitation");
    public static final Holder<MobEffect> BLINDNESS = effect("blindness");
    public static final Holder<MobEffect> GLOWING = effect("glowing");
    public static final Holder<MobEffect> LUCK = effect("luck");
    public static final Holder<MobEffect> DAMAGE_RESISTANCE = effect("resistance");
    public static final Holder<MobEffect> ABSORPTION = effect("absorption");
    public static final Holder<MobEffect> DOLPHINS_GRACE = effect("dolphins_grace");
    public static final Holder<MobEffect> WITHER = effect("wither");

    /**
     * Effects here go into no registry, unlike Minecraft, which registers each one in
     * BuiltInRegistries.MOB_EFFECT.
     */
    private static Holder<MobEffect> effect(String name) {
        return new Holder<>(new MobEffect(), new ResourceKey<>(ResourceLocation.withDefaultNamespace(name)));
    }
}

// Stand-in for Minecraft 1.21.1's Potions: the vanilla potions the mod uses, registered under their minecraft: ids.
package net.minecraft.world.item.alchemy;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

public final class Potions {
    public static final Holder<Potion> AWKWARD = potion("awkward", new Potion("awkward"));
    public static final Holder<Potion> LUCK = potion("luck", new Potion("luck", new MobEffectInstance(MobEffects.LUCK, 6000, 0)));

    private static Holder<Potion> potion(String name, Potion potion) {
        return BuiltInRegistries.POTION.register(ResourceLocation.withDefaultNamespace(name), potion);
    }
}

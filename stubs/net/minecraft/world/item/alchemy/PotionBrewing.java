// Stand-in for Minecraft 1.21.1's PotionBrewing: container mixes keep the potion, potion mixes keep the container.
package net.minecraft.world.item.alchemy;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class PotionBrewing {
    private final List<Mix<Item>> containerMixes;
    private final List<Mix<Holder<Potion>>> potionMixes;

    private PotionBrewing(List<Mix<Item>> containerMixes, List<Mix<Holder<Potion>>> potionMixes) {
        this.containerMixes = containerMixes;
        this.potionMixes = potionMixes;
    }

    public boolean hasMix(ItemStack input, ItemStack ingredient) {
        return mix(ingredient, input) != input;
    }

    public ItemStack mix(ItemStack ingredient, ItemStack potion) {
        PotionContents contents = potion.get(DataComponents.POTION_CONTENTS);
        if (contents == null) {
            return potion;
        }
        for (Mix<Item> mix : containerMixes) {
            // Each mix here matches one exact item, where Minecraft's mixes test an Ingredient.
            if (potion.is(mix.input()) && ingredient.is(mix.ingredient())) {
                return PotionContents.createItemStack(mix.output(), contents.potion());
            }
        }
        for (Mix<Holder<Potion>> mix : potionMixes) {
            if (contents.is(mix.input()) && ingredient.is(mix.ingredient())) {
                return PotionContents.createItemStack(potion.getItem(), mix.output());
            }
        }
        return potion;
    }

    private record Mix<T>(T input, Item ingredient, T output) {}

    public static class Builder {
        private final List<Mix<Item>> containerMixes = new ArrayList<>();
        private final List<Mix<Holder<Potion>>> potionMixes = new ArrayList<>();

        /**
         * Nothing checks here that input and output are potion items; Minecraft's builder throws
         * IllegalArgumentException otherwise.
         */
        public void addContainerRecipe(Item input, Item ingredient, Item output) {
            containerMixes.add(new Mix<>(input, ingredient, output));
        }

        public void addMix(Holder<Potion> input, Item ingredient, Holder<Potion> output) {
            potionMixes.add(new Mix<>(input, ingredient, output));
        }

        public PotionBrewing build() {
            return new PotionBrewing(List.copyOf(containerMixes), List.copyOf(potionMixes));
        }
    }
}

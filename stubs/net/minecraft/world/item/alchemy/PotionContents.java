// Stand-in for Minecraft 1.21.1's PotionContents: the potion an item stack carries.
package net.minecraft.world.item.alchemy;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public record PotionContents(Holder<Potion> potion) {
    public static ItemStack createItemStack(Item item, Holder<Potion> potion) {
        ItemStack stack = new ItemStack(item);
        stack.set(DataComponents.POTION_CONTENTS, new PotionContents(potion));
        return stack;
    }

    /**
     * Here the potion is required, where Minecraft holds it as an Optional.
     */
    public boolean is(Holder<Potion> potion) {
        return this.potion.is(potion);
    }
}

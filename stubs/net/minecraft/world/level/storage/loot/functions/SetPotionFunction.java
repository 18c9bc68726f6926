// Stand-in for Minecraft 1.21.1's SetPotionFunction: sets the potion a looted stack carries.
package net.minecraft.world.level.storage.loot.functions;

import java.util.function.UnaryOperator;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionContents;

public final class SetPotionFunction {
    public static UnaryOperator<ItemStack> setPotion(Holder<Potion> potion) {
        return stack -> {
            // This replaces all contents, while Minecraft's keeps any custom colour and effects.
            stack.set(DataComponents.POTION_CONTENTS, new PotionContents(potion));
            return stack;
        };
    }
}

/*
 * Implements a Forge brewing recipe that turns one exact potion plus one item into another potion.
 * isInput and isIngredient decide which stacks qualify. getOutput checks both again itself before
 * building the result.
 */
package com.beltevel;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PotionItem;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraftforge.common.brewing.IBrewingRecipe;

/** Potion-to-potion brewing recipe with exact input and ingredient matching. */
final class PotionBrewingRecipe implements IBrewingRecipe {
  private final Potion inputPotion;
  private final Item ingredient;
  private final Potion outputPotion;

  PotionBrewingRecipe(Potion inputPotion, Item ingredient, Potion outputPotion) {
    this.inputPotion = inputPotion;
    this.ingredient = ingredient;
    this.outputPotion = outputPotion;
  }

  @Override
  public boolean isInput(ItemStack stack) {
    // This compares with ==, so the stack must carry the very Potion instance given at
    // construction, not merely an equal one.
    return stack.m_41720_() instanceof PotionItem && PotionUtils.m_43579_(stack) == inputPotion;
  }

  @Override
  public boolean isIngredient(ItemStack stack) {
    return stack.m_150930_(ingredient);
  }

  @Override
  public ItemStack getOutput(ItemStack input, ItemStack ingredientStack) {
    // Stacks that do not match get a fixed constant stack instead of a built output.
    if (!isInput(input) || !isIngredient(ingredientStack)) {
      return ItemStack.f_41583_;
    }
    // The result is derived from the input stack, and the output potion is written onto it last,
    // through PotionUtils.
    ItemStack output = input.m_41777_();
    output.m_41764_(1);
    PotionUtils.m_43549_(output, outputPotion);
    return output;
  }
}

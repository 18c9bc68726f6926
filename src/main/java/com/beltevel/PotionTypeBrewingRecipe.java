/*
 * Brewing rule: a stack of one of three fixed items that holds the stored input potion, plus an
 * item matching the ingredient, yields a copy of that stack carrying the output potion.
 */
package com.beltevel;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionUtils;
import net.minecraft.util.IItemProvider;
import net.minecraftforge.common.brewing.IBrewingRecipe;

final class PotionTypeBrewingRecipe implements IBrewingRecipe
{
  private final Potion input;
  
  private final Ingredient ingredient;
  private final Potion output;
  
  PotionTypeBrewingRecipe(Potion input, Item ingredient, Potion output) {
    this.input = input;
    this.ingredient = Ingredient.func_199804_a(new IItemProvider[] { ingredient });
    this.output = output;
  }
  



  public boolean isInput(ItemStack input)
  {
    Item item = input.func_77973_b();
    // Both the item check and the potion identity check must hold, so other items or potions are
    // rejected.
    return ((item == Items.field_151068_bn) || (item == Items.field_185155_bH) || (item == Items.field_185156_bI)) && (PotionUtils.func_185191_c(input) == this.input);
  }
  



  public boolean isIngredient(ItemStack input)
  {
    return ingredient.test(input);
  }
  


  public ItemStack getOutput(ItemStack input, ItemStack ingredient)
  {
    // Both slots are checked again here, so a call with stacks that do not match produces no
    // output.
    if (isInput(input) && isIngredient(ingredient))
    {
      ItemStack output = input.func_77946_l();
      output.func_190920_e(1);
      return PotionUtils.func_185188_a(output, this.output);
    }
    

    // Stacks that do not match get a fixed ItemStack constant rather than null.
    return ItemStack.field_190927_a;
  }
}

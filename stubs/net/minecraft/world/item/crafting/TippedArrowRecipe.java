// Stand-in for Minecraft 1.21.1's TippedArrowRecipe: eight arrows round a lingering potion give eight tipped arrows.
package net.minecraft.world.item.crafting;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class TippedArrowRecipe {
    /**
     * The category is dropped here, while Minecraft's recipe keeps it for the recipe book.
     */
    public TippedArrowRecipe(CraftingBookCategory category) {}

    public boolean matches(CraftingInput input, Level level) {
        if (input.width() != 3 || input.height() != 3) {
            return false;
        }
        for (int slot = 0; slot < 9; slot++) {
            if (!input.items().get(slot).is(slot == 4 ? Items.LINGERING_POTION : Items.ARROW)) {
                return false;
            }
        }
        return true;
    }

    public ItemStack assemble(CraftingInput input, RegistryAccess registries) {
        ItemStack arrows = new ItemStack(Items.TIPPED_ARROW, 8);
        arrows.set(DataComponents.POTION_CONTENTS, input.items().get(4).get(DataComponents.POTION_CONTENTS));
        return arrows;
    }
}

// Stand-in for Minecraft's net.minecraft.world.item.crafting.CraftingRecipe: a recipe of the crafting grid.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public interface CraftingRecipe extends Recipe<CraftingInput> {
    @Override
    default RecipeType<CraftingRecipe> getType() {
        return RecipeType.CRAFTING;
    }

    /** What stays in each grid slot after crafting: the items' crafting remainders (a bucket of milk leaves a bucket). */
    default List<ItemStack> getRemainingItems(CraftingInput input) {
        List<ItemStack> remaining = new ArrayList<>(input.size());
        for (int i = 0; i < input.size(); i++) {
            Item remainder = input.getItem(i).getItem().getCraftingRemainder();
            remaining.add(remainder != null ? new ItemStack(remainder) : ItemStack.EMPTY);
        }
        return remaining;
    }
}

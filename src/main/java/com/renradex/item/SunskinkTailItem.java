/*
 * Makes an item burn as furnace fuel for a fixed time.
 */
package com.renradex.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;

import org.jspecify.annotations.Nullable;

/** Sunskink Tail: furnace fuel. */
public class SunskinkTailItem extends Item {

    public SunskinkTailItem(Properties props) {
        super(props);
    }

    @Override
    public int getBurnTime(ItemStack stack, @Nullable RecipeType<?> recipeType) {
        // Burns for 2400 ticks whatever the recipe type, including null. That is enough for twelve
        // vanilla 200-tick smelts.
        return 2400;
    }
}

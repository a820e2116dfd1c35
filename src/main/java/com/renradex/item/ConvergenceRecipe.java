/*
 * Delegates matching and the base result to the wrapped shaped recipe, then merges the grid items'
 * enchantments onto that result before returning it. The codec converts between a shaped recipe
 * and this record both ways, and the serializer hands out that codec.
 */
package com.renradex.item;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.Level;

import com.mojang.serialization.MapCodec;

/**
 * A shaped crafting recipe whose result carries over the enchantments of its ingredients
 * (see {@link ConvergenceGear#mergeEnchantments}). Its JSON is that of a shaped recipe.
 */
public record ConvergenceRecipe(ShapedRecipe shaped) implements CraftingRecipe {

    public static final MapCodec<ConvergenceRecipe> CODEC =
            ShapedRecipe.CODEC.xmap(ConvergenceRecipe::new, ConvergenceRecipe::shaped);
    public static final RecipeSerializer<ConvergenceRecipe> SERIALIZER = () -> CODEC;

    @Override
    public boolean matches(final CraftingInput input, final Level level) {
        return shaped.matches(input, level);
    }

    @Override
    public ItemStack assemble(final CraftingInput input) {
        final ItemStack result = shaped.assemble(input);
        // Runs after shaped.assemble so the merge sees the built stack; result itself is returned,
        // not a new value.
        ConvergenceGear.mergeEnchantments(result, input.items());
        return result;
    }

    @Override
    public RecipeSerializer<ConvergenceRecipe> getSerializer() {
        return SERIALIZER;
    }
}

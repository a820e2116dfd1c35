// Stand-in for Minecraft's net.minecraft.world.item.crafting.CraftingRecipe: a crafting grid recipe.
package net.minecraft.world.item.crafting;

public interface CraftingRecipe extends Recipe<CraftingInput> {
    @Override default RecipeType<CraftingRecipe> getType() { return RecipeType.CRAFTING; }
}

// Stand-in for Minecraft's net.minecraft.world.item.crafting.RecipeType: a kind of recipe.
package net.minecraft.world.item.crafting;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public interface RecipeType<T extends Recipe<?>> {
    RecipeType<CraftingRecipe> CRAFTING = register("crafting");

    static <T extends Recipe<?>> RecipeType<T> register(String name) {
        RecipeType<T> type = new RecipeType<>() { @Override public String toString() { return name; } };
        BuiltInRegistries.RECIPE_TYPE.register(Identifier.withDefaultNamespace(name), type);
        return type;
    }
}

// Stand-in for Minecraft's net.minecraft.world.item.crafting.RecipeHolder: a recipe with the id of its data file.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.Identifier;

public record RecipeHolder<T extends Recipe<?>>(Identifier id, T value) {
}

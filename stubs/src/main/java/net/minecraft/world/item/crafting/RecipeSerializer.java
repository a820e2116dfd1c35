// Stand-in for Minecraft's net.minecraft.world.item.crafting.RecipeSerializer: reads one kind of recipe.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public interface RecipeSerializer<T extends Recipe<?>> {
    RecipeSerializer<ShapedRecipe> SHAPED_RECIPE = register("crafting_shaped", () -> ShapedRecipe.CODEC);

    /**
     * No network stream codec, unlike vanilla's serializers.
     */
    MapCodec<T> codec();

    static <S extends RecipeSerializer<T>, T extends Recipe<?>> S register(String name, S serializer) {
        BuiltInRegistries.RECIPE_SERIALIZER.register(Identifier.withDefaultNamespace(name), serializer);
        return serializer;
    }
}

// Stand-in for Minecraft's net.minecraft.world.item.crafting.ShapelessRecipe: a crafting recipe whose ingredients
// may lie anywhere in the grid.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public record ShapelessRecipe(String group, ItemStack result, List<Ingredient> ingredients) implements CraftingRecipe {
    /** Reads {@code "ingredients"} (a list of ingredients) and {@code "result"}. */
    public static final MapCodec<ShapelessRecipe> CODEC = new MapCodec<>() {
        @Override
        public DataResult<ShapelessRecipe> decode(JsonObject input) {
            if (!input.has("ingredients") || !input.has("result")) {
                return DataResult.error(() -> "A shapeless recipe needs ingredients and result: " + input);
            }
            DataResult<List<Ingredient>> ingredients = Ingredient.CODEC.listOf().parse(input.get("ingredients"));
            if (ingredients.isError()) return ingredients.map(i -> null);
            if (ingredients.getOrThrow().isEmpty() || ingredients.getOrThrow().size() > 9) {
                return DataResult.error(() -> "A shapeless recipe takes 1 to 9 ingredients");
            }
            String group = input.has("group") ? input.get("group").getAsString() : "";
            return Ingredient.RESULT_CODEC.parse(input.get("result"))
                    .map(result -> new ShapelessRecipe(group, result, ingredients.getOrThrow()));
        }

        @Override
        public DataResult<JsonObject> encode(ShapelessRecipe value, JsonObject into) {
            return DataResult.error(() -> "Recipes are only read by the stand-in");
        }
    };

    /** Every ingredient takes a different stack of the grid, and every stack is taken. */
    @Override
    public boolean matches(CraftingInput input, Level level) {
        if (input.ingredientCount() != ingredients.size()) return false;
        List<ItemStack> stacks = new ArrayList<>();
        for (ItemStack stack : input.items()) {
            if (!stack.isEmpty()) stacks.add(stack);
        }
        return assign(0, stacks, new boolean[stacks.size()]);
    }

    private boolean assign(int ingredient, List<ItemStack> stacks, boolean[] used) {
        if (ingredient == ingredients.size()) return true;
        for (int i = 0; i < stacks.size(); i++) {
            if (!used[i] && ingredients.get(ingredient).test(stacks.get(i))) {
                used[i] = true;
                if (assign(ingredient + 1, stacks, used)) return true;
                used[i] = false;
            }
        }
        return false;
    }

    @Override
    public ItemStack assemble(CraftingInput input) {
        return result.copy();
    }

    @Override
    public RecipeSerializer<ShapelessRecipe> getSerializer() {
        return RecipeSerializer.SHAPELESS_RECIPE;
    }
}

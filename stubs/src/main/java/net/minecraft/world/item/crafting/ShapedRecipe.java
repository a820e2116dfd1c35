// Stand-in for Minecraft's net.minecraft.world.item.crafting.ShapedRecipe: a patterned crafting recipe.
package net.minecraft.world.item.crafting;

import java.util.*;
import com.google.gson.*;
import com.mojang.serialization.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** @param ingredients the pattern, row by row; empty for a slot that must stay empty. */
public record ShapedRecipe(int width, int height, List<Optional<Ingredient>> ingredients, ItemStack result) implements CraftingRecipe {
    /**
     * Unlike vanilla, rows of unequal width, key symbols unused in the pattern, a space key or a
     * key longer than one character are not rejected; only a key's first character counts.
     */
    public static final MapCodec<ShapedRecipe> CODEC = input -> {
        Map<Character, Ingredient> key = new HashMap<>();
        for (Map.Entry<String, JsonElement> e : input.getAsJsonObject("key").entrySet()) {
            DataResult<Ingredient> ingredient = Ingredient.CODEC.parse(e.getValue());
            if (ingredient.isError()) return ingredient.map(i -> null);
            key.put(e.getKey().charAt(0), ingredient.getOrThrow());
        }
        List<String> rows = input.getAsJsonArray("pattern").asList().stream().map(JsonElement::getAsString).toList();
        List<Optional<Ingredient>> cells = new ArrayList<>();
        for (char c : String.join("", rows).toCharArray()) {
            if (c != ' ' && !key.containsKey(c)) return DataResult.error(() -> "Symbol '" + c + "' is not in the key");
            cells.add(Optional.ofNullable(key.get(c)));
        }
        return Ingredient.RESULT_CODEC.parse(input.get("result")).map(r -> new ShapedRecipe(rows.getFirst().length(), rows.size(), cells, r));
    };

    @Override
    public boolean matches(CraftingInput input, Level level) {
        return input.width() == width && input.height() == height && (matches(input, false) || matches(input, true));
    }

    private boolean matches(CraftingInput input, boolean mirrored) {
        for (int i = 0; i < width * height; i++) {
            Optional<Ingredient> wanted = ingredients.get(mirrored ? width - 1 - i % width + i / width * width : i);
            if (wanted.isPresent() ? !wanted.get().test(input.getItem(i)) : !input.getItem(i).isEmpty()) return false;
        }
        return true;
    }

    @Override public ItemStack assemble(CraftingInput input) { return result.copy(); }
    @Override public RecipeSerializer<ShapedRecipe> getSerializer() { return RecipeSerializer.SHAPED_RECIPE; }
}

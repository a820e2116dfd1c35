// Stand-in for Minecraft's net.minecraft.world.item.crafting.ShapedRecipe: a crafting recipe with a pattern (which
// may also be used mirrored left to right).
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** @param ingredients the pattern, row by row; empty for a slot that must stay empty. */
public record ShapedRecipe(String group, int width, int height, List<Optional<Ingredient>> ingredients, ItemStack result)
        implements CraftingRecipe {
    /** Reads {@code "pattern"} (rows of key characters, space for empty), {@code "key"} and {@code "result"}. */
    public static final MapCodec<ShapedRecipe> CODEC = new MapCodec<>() {
        @Override
        public DataResult<ShapedRecipe> decode(JsonObject input) {
            if (!input.has("pattern") || !input.has("key") || !input.has("result")) {
                return DataResult.error(() -> "A shaped recipe needs pattern, key and result: " + input);
            }
            Map<Character, Ingredient> key = new HashMap<>();
            for (Map.Entry<String, JsonElement> entry : input.getAsJsonObject("key").entrySet()) {
                if (entry.getKey().length() != 1 || entry.getKey().equals(" ")) {
                    return DataResult.error(() -> "Invalid key entry '" + entry.getKey() + "'");
                }
                DataResult<Ingredient> ingredient = Ingredient.CODEC.parse(entry.getValue());
                if (ingredient.isError()) return ingredient.map(i -> null);
                key.put(entry.getKey().charAt(0), ingredient.getOrThrow());
            }
            List<String> rows = new ArrayList<>();
            input.getAsJsonArray("pattern").forEach(row -> rows.add(row.getAsString()));
            if (rows.isEmpty() || rows.size() > 3) return DataResult.error(() -> "Invalid pattern size: " + rows);
            int width = rows.getFirst().length();
            List<Optional<Ingredient>> cells = new ArrayList<>();
            for (String row : rows) {
                if (row.length() != width || width > 3) return DataResult.error(() -> "Pattern rows differ in width: " + rows);
                for (char c : row.toCharArray()) {
                    if (c == ' ') {
                        cells.add(Optional.empty());
                    } else if (key.containsKey(c)) {
                        cells.add(Optional.of(key.get(c)));
                    } else {
                        return DataResult.error(() -> "Pattern references symbol '" + c + "' but it's not defined in the key");
                    }
                }
            }
            String group = input.has("group") ? input.get("group").getAsString() : "";
            return Ingredient.RESULT_CODEC.parse(input.get("result"))
                    .map(result -> new ShapedRecipe(group, width, rows.size(), List.copyOf(cells), result));
        }

        @Override
        public DataResult<JsonObject> encode(ShapedRecipe value, JsonObject into) {
            return DataResult.error(() -> "Recipes are only read by the stand-in");
        }
    };

    @Override
    public boolean matches(CraftingInput input, Level level) {
        if (input.width() != width || input.height() != height) return false;
        return matches(input, false) || matches(input, true);
    }

    private boolean matches(CraftingInput input, boolean mirrored) {
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                Optional<Ingredient> wanted = ingredients.get((mirrored ? width - 1 - x : x) + y * width);
                ItemStack stack = input.getItem(x, y);
                if (wanted.isPresent() ? !wanted.get().test(stack) : !stack.isEmpty()) return false;
            }
        }
        return true;
    }

    @Override
    public ItemStack assemble(CraftingInput input) {
        return result.copy();
    }

    @Override
    public RecipeSerializer<ShapedRecipe> getSerializer() {
        return RecipeSerializer.SHAPED_RECIPE;
    }
}

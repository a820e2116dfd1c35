// Stand-in for Minecraft's net.minecraft.world.item.crafting.RecipeManager: the data files' recipes.
package net.minecraft.world.item.crafting;

import java.util.*;
import org.slf4j.LoggerFactory;
import com.mojang.serialization.DataResult;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.*;
import net.minecraft.world.level.Level;

/** data/<namespace>/recipe/*.json on the class path (read on first use), each decoded by the serializer its "type" names. */
public class RecipeManager {
    private static RecipeManager instance;
    private final List<Recipe<?>> recipes = new ArrayList<>();

    public static synchronized RecipeManager get() {
        if (instance != null) return instance;
        instance = new RecipeManager();
        RegistryDataLoader.listJson("recipe").forEach((id, json) -> {
            RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.getValue(Identifier.parse(json.getAsJsonObject().get("type").getAsString()));
            DataResult<? extends Recipe<?>> recipe = serializer == null ? DataResult.error(() -> "Unknown type") : serializer.codec().decode(json.getAsJsonObject());
            if (recipe.isError()) LoggerFactory.getLogger("RecipeManager").error("Couldn't read recipe {}: {}", id, recipe.error().orElse(""));
            else instance.recipes.add(recipe.getOrThrow());
        });
        return instance;
    }

    @SuppressWarnings("unchecked")
    public <I, T extends Recipe<I>> Optional<T> getRecipeFor(RecipeType<T> type, I input, Level level) {
        // Gives the recipe itself, where vanilla wraps it in a RecipeHolder with its id.
        return recipes.stream().filter(r -> r.getType() == type && ((T) r).matches(input, level)).map(r -> (T) r).findFirst();
    }
}

// Stand-in for Minecraft's net.minecraft.world.item.crafting.Ingredient: what a recipe slot accepts.
package net.minecraft.world.item.crafting;

import java.util.*;
import java.util.function.Predicate;
import com.google.gson.*;
import com.mojang.serialization.*;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.*;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.*;

public record Ingredient(List<HolderSet<Item>> values) implements Predicate<ItemStack> {
    public static final Codec<Ingredient> CODEC = Ingredient::decode;
    /** A recipe result: {"id": "minecraft:stick", "count": 4} (count 1 when left out). */
    public static final Codec<ItemStack> RESULT_CODEC = json -> {
        JsonObject o = json.getAsJsonObject();
        return item(o.get("id").getAsString()).map(i -> new ItemStack(i, o.has("count") ? o.get("count").getAsInt() : 1));
    };

    @Override
    public boolean test(ItemStack stack) { return !stack.isEmpty() && values.stream().anyMatch(set -> set.contains(stack.getItem().builtInRegistryHolder())); }

    private static DataResult<Ingredient> decode(JsonElement json) {
        List<HolderSet<Item>> sets = new ArrayList<>();
        for (JsonElement part : json.isJsonArray() ? json.getAsJsonArray().asList() : List.of(json)) {
            String text = part.getAsString();
            DataResult<Item> item = text.startsWith("#") ? null : item(text);
            if (item != null && item.isError()) return item.map(i -> null);
            sets.add(item != null ? HolderSet.direct(item.getOrThrow().builtInRegistryHolder()) : BuiltInRegistries.acquireBootstrapRegistrationLookup(
                    BuiltInRegistries.ITEM).getOrThrow(TagKey.create(Registries.ITEM, Identifier.parse(text.substring(1)))));
        }
        return DataResult.success(new Ingredient(sets));
    }

    private static DataResult<Item> item(String id) {
        return BuiltInRegistries.ITEM.get(Identifier.parse(id)).map(h -> DataResult.success(h.value())).orElseGet(() -> DataResult.error(() -> "Unknown item: " + id));
    }
}

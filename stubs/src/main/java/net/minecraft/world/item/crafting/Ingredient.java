// Stand-in for Minecraft's net.minecraft.world.item.crafting.Ingredient: what a recipe accepts in one slot (items or
// item tags).
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

/** Accepts a stack whose item is in any of its sets. */
public record Ingredient(List<HolderSet<Item>> values) implements Predicate<ItemStack> {
    /**
     * Reads {@code "minecraft:stick"}, {@code "#minecraft:planks"}, a list of those, or the older
     * {@code {"item": ...}} / {@code {"tag": ...}} objects.
     */
    public static final Codec<Ingredient> CODEC = Codec.of(Ingredient::encode, Ingredient::decode);

    public static Ingredient of(ItemLike... items) {
        List<HolderSet<Item>> sets = new ArrayList<>();
        for (ItemLike item : items) sets.add(HolderSet.direct(item.asItem().builtInRegistryHolder()));
        return new Ingredient(List.copyOf(sets));
    }

    public static Ingredient of(TagKey<Item> tag) {
        return new Ingredient(List.of(BuiltInRegistries.acquireBootstrapRegistrationLookup(BuiltInRegistries.ITEM).getOrThrow(tag)));
    }

    @Override
    public boolean test(ItemStack stack) {
        if (stack.isEmpty()) return false;
        for (HolderSet<Item> set : values) {
            if (set.contains(stack.getItem().builtInRegistryHolder())) return true;
        }
        return false;
    }

    private static DataResult<Ingredient> decode(JsonElement json) {
        List<HolderSet<Item>> sets = new ArrayList<>();
        List<JsonElement> parts = new ArrayList<>();
        if (json.isJsonArray()) json.getAsJsonArray().forEach(parts::add);
        else parts.add(json);
        for (JsonElement part : parts) {
            String text;
            if (part.isJsonPrimitive() && part.getAsJsonPrimitive().isString()) {
                text = part.getAsString();
            } else if (part.isJsonObject() && part.getAsJsonObject().has("tag")) {
                text = "#" + part.getAsJsonObject().get("tag").getAsString();
            } else if (part.isJsonObject() && part.getAsJsonObject().has("item")) {
                text = part.getAsJsonObject().get("item").getAsString();
            } else {
                return DataResult.error(() -> "Not an ingredient: " + part);
            }
            if (text.startsWith("#")) {
                sets.add(BuiltInRegistries.acquireBootstrapRegistrationLookup(BuiltInRegistries.ITEM)
                        .getOrThrow(TagKey.create(Registries.ITEM, Identifier.parse(text.substring(1)))));
            } else {
                var item = BuiltInRegistries.ITEM.get(Identifier.parse(text));
                if (item.isEmpty()) return DataResult.error(() -> "Unknown item: " + text);
                sets.add(HolderSet.direct(item.get()));
            }
        }
        return sets.isEmpty() ? DataResult.error(() -> "Empty ingredient") : DataResult.success(new Ingredient(List.copyOf(sets)));
    }

    private static DataResult<JsonElement> encode(Ingredient ingredient) {
        com.google.gson.JsonArray array = new com.google.gson.JsonArray();
        for (HolderSet<Item> set : ingredient.values) {
            if (set instanceof HolderSet.Named<Item> named) array.add(new JsonPrimitive("#" + named.key().location()));
            else set.stream().forEach(holder -> array.add(new JsonPrimitive(holder.getRegisteredName())));
        }
        return DataResult.success(array.size() == 1 ? array.get(0) : array);
    }

    /** A recipe result: {@code {"id": "minecraft:stick", "count": 4}} (count 1 when left out). */
    public static final Codec<ItemStack> RESULT_CODEC = Codec.of(stack -> {
        JsonObject object = new JsonObject();
        object.addProperty("id", stack.getItem().toString());
        object.addProperty("count", stack.getCount());
        return DataResult.success(object);
    }, json -> {
        if (!json.isJsonObject()) return DataResult.error(() -> "Not a result: " + json);
        JsonObject object = json.getAsJsonObject();
        JsonElement id = object.has("id") ? object.get("id") : object.get("item");
        if (id == null) return DataResult.error(() -> "No id in result " + json);
        var item = BuiltInRegistries.ITEM.get(Identifier.parse(id.getAsString()));
        if (item.isEmpty()) return DataResult.error(() -> "Unknown item: " + id);
        int count = object.has("count") ? object.get("count").getAsInt() : 1;
        return DataResult.success(new ItemStack(item.get(), count));
    });
}

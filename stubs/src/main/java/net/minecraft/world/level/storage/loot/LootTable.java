// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.LootTable: the loot tables of data/<namespace>/loot_table, rolled as the game rolls them.
package net.minecraft.world.level.storage.loot;

import java.util.*;

import org.jspecify.annotations.Nullable;

import com.google.gson.*;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * Reads the entry types item and alternatives, the conditions block_state_property, match_tool (by items) and
 * random_chance, the function set_count, and constant or uniform numbers; a table that is not there gives nothing.
 */
public final class LootTable {
    private static @Nullable Map<Identifier, JsonElement> tables;

    private LootTable() {}

    /** What table id (e.g. renradex:blocks/siftstone) gives for the broken block state (or none) and the tool. */
    public static List<ItemStack> getRandomItems(Identifier id, @Nullable BlockState state, ItemStack tool, RandomSource random) {
        if (tables == null) tables = RegistryDataLoader.listJson("loot_table");
        List<ItemStack> drops = new ArrayList<>();
        JsonElement table = tables.get(id);
        if (table == null) return drops;
        for (JsonElement element : table.getAsJsonObject().getAsJsonArray("pools")) {
            JsonObject pool = element.getAsJsonObject();
            if (!passes(pool, state, tool, random)) continue;
            // No bonus_rolls are added here; the game adds them, scaled by luck.
            for (int roll = number(pool.get("rolls"), random); roll > 0; roll--) {
                List<JsonObject> chosen = new ArrayList<>();
                for (JsonElement entry : pool.getAsJsonArray("entries")) {
                    JsonObject item = expand(entry.getAsJsonObject(), state, tool, random);
                    if (item != null) chosen.add(item);
                }
                // Passing entries have equal odds here; the game weighs them by weight and
                // quality.
                if (!chosen.isEmpty()) drops.add(stack(chosen.get(random.nextInt(chosen.size())), random));
            }
        }
        return drops;
    }

    /** The item entry an entry stands for when its conditions pass: itself, or an alternatives' first child that does. */
    private static @Nullable JsonObject expand(JsonObject entry, @Nullable BlockState state, ItemStack tool, RandomSource random) {
        if (!passes(entry, state, tool, random)) return null;
        if (!entry.get("type").getAsString().equals("minecraft:alternatives")) return entry;
        for (JsonElement child : entry.getAsJsonArray("children")) {
            JsonObject item = expand(child.getAsJsonObject(), state, tool, random);
            if (item != null) return item;
        }
        return null;
    }

    private static ItemStack stack(JsonObject entry, RandomSource random) {
        ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse(entry.get("name").getAsString())));
        if (entry.has("functions")) {
            // Each function is read as set_count and replaces the count; the game's set_count also
            // has an add flag, and the game has many other functions.
            for (JsonElement function : entry.getAsJsonArray("functions")) stack.setCount(number(function.getAsJsonObject().get("count"), random));
        }
        return stack;
    }

    private static int number(JsonElement number, RandomSource random) {
        if (number.isJsonPrimitive()) return number.getAsInt();
        int min = number.getAsJsonObject().get("min").getAsInt();
        return min + random.nextInt(number.getAsJsonObject().get("max").getAsInt() - min + 1);
    }

    private static boolean passes(JsonObject holder, @Nullable BlockState state, ItemStack tool, RandomSource random) {
        if (!holder.has("conditions")) return true;
        for (JsonElement element : holder.getAsJsonArray("conditions")) {
            JsonObject condition = element.getAsJsonObject();
            boolean pass = switch (condition.get("condition").getAsString()) {
                case "minecraft:random_chance" -> random.nextFloat() < condition.get("chance").getAsFloat();
                // The items field must be a single id here; the game also takes a list or a #tag.
                case "minecraft:match_tool" -> tool.is(BuiltInRegistries.ITEM.getValue(Identifier.parse(
                        condition.getAsJsonObject("predicate").get("items").getAsString())));
                // Any other condition name is handled as block_state_property.
                default -> state != null && condition.get("block").getAsString().equals(BuiltInRegistries.BLOCK.getKey(state.getBlock()).toString())
                        && condition.getAsJsonObject("properties").entrySet().stream().allMatch(property ->
                        has(state, state.getBlock().getStateDefinition().getProperty(property.getKey()), property.getValue().getAsString()));
            };
            if (!pass) return false;
        }
        return true;
    }

    private static <T extends Comparable<T>> boolean has(BlockState state, @Nullable Property<T> property, String value) {
        return property != null && property.getValue(value).equals(Optional.of(state.getValue(property)));
    }
}

// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider: picks the
// block state a feature places at a position.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import java.util.Map;
import java.util.Optional;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public abstract class BlockStateProvider {
    /** A block state as JSON: {@code {"Name": "<block id>", "Properties": {"<name>": "<value>", ...}}}. */
    private static final Codec<BlockState> STATE_CODEC = Codec.of(BlockStateProvider::encodeState, json -> {
        if (!json.isJsonObject() || !json.getAsJsonObject().has("Name")) return DataResult.error(() -> "Not a block state: " + json);
        JsonObject object = json.getAsJsonObject();
        Identifier id = Identifier.parse(object.get("Name").getAsString());
        Optional<Holder.Reference<Block>> block = BuiltInRegistries.BLOCK.get(id);
        if (block.isEmpty()) return DataResult.error(() -> "Unknown block " + id);
        BlockState state = block.get().value().defaultBlockState();
        if (object.has("Properties")) {
            for (Map.Entry<String, com.google.gson.JsonElement> entry : object.getAsJsonObject("Properties").entrySet()) {
                Property<?> property = block.get().value().getStateDefinition().getProperty(entry.getKey());
                if (property == null) return DataResult.error(() -> "Block " + id + " has no property " + entry.getKey());
                DataResult<BlockState> set = withValue(state, property, entry.getValue().getAsString());
                if (set.isError()) return set;
                state = set.getOrThrow();
            }
        }
        return DataResult.success(state);
    });

    /** Always the same state: {@code {"type": "minecraft:simple_state_provider", "state": {...}}}. */
    public static final class SimpleStateProvider extends BlockStateProvider {
        static final MapCodec<SimpleStateProvider> CODEC = RecordCodecBuilder.mapCodec(i -> i
                .group(STATE_CODEC.fieldOf("state").forGetter(p -> p.state)).apply(i, SimpleStateProvider::new));
        private final BlockState state;

        public SimpleStateProvider(BlockState state) {
            this.state = state;
        }

        @Override
        public BlockState getState(WorldGenLevel level, RandomSource random, BlockPos pos) {
            return state;
        }

        @Override
        MapCodec<? extends BlockStateProvider> codec() {
            return CODEC;
        }
    }

    private static final Map<String, MapCodec<? extends BlockStateProvider>> TYPES =
            Map.of("minecraft:simple_state_provider", SimpleStateProvider.CODEC);

    /** An inline provider: {@code {"type": "<provider type>", ...}}. */
    public static final Codec<Holder<BlockStateProvider>> CODEC = Codec.STRING
            .comapFlatMap(type -> {
                String id = Identifier.parse(type).toString();
                return TYPES.containsKey(id) ? DataResult.success(id) : DataResult.error(() -> "Unknown block state provider type " + type);
            }, (String type) -> type)
            .<BlockStateProvider>dispatch(p -> TYPES.entrySet().stream().filter(e -> e.getValue() == p.codec()).findFirst().orElseThrow().getKey(),
                    TYPES::get)
            .xmap(Holder::direct, Holder::value);

    public abstract BlockState getState(WorldGenLevel level, RandomSource random, BlockPos pos);

    abstract MapCodec<? extends BlockStateProvider> codec();

    private static <T extends Comparable<T>> DataResult<BlockState> withValue(BlockState state, Property<T> property, String text) {
        return property.getValue(text).map(value -> DataResult.success(state.setValue(property, value)))
                .orElseGet(() -> DataResult.error(() -> "Bad value " + text + " for property " + property.getName()));
    }

    private static DataResult<com.google.gson.JsonElement> encodeState(BlockState state) {
        JsonObject object = new JsonObject();
        object.addProperty("Name", String.valueOf(BuiltInRegistries.BLOCK.getKey(state.getBlock())));
        JsonObject properties = new JsonObject();
        state.getValues().forEach((property, value) -> properties.addProperty(property.getName(), nameOf(property, value)));
        if (!properties.isEmpty()) object.add("Properties", properties);
        return DataResult.success(object);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Comparable<T>> String nameOf(Property<T> property, Comparable<?> value) {
        return property.getName((T) value);
    }
}

// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import java.util.stream.Collectors;

import com.google.gson.JsonObject;
import com.mojang.serialization.*;

import net.minecraft.commands.Commands;
import net.minecraft.core.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockStateProvider {
    /** {@code {"type": "minecraft:simple_state_provider", "state": {"Name": "<block id>", "Properties": {...}}}} */
    public static final Codec<Holder<BlockStateProvider>> CODEC = json -> {
        JsonObject object = json.getAsJsonObject();
        // Only simple_state_provider is read, while Minecraft's codec dispatches to several
        // provider types, such as weighted_state_provider.
        if (!object.get("type").getAsString().replace("minecraft:", "").equals("simple_state_provider")) {
            return DataResult.error(() -> "Unknown block state provider " + object.get("type"));
        }
        JsonObject state = object.getAsJsonObject("state");
        String properties = !state.has("Properties") ? "" : state.getAsJsonObject("Properties").entrySet().stream()
                .map(e -> e.getKey() + "=" + e.getValue().getAsString()).collect(Collectors.joining(",", "[", "]"));
        BlockState parsed = Commands.parseBlockState(state.get("Name").getAsString() + properties);
        return DataResult.success(Holder.direct(new BlockStateProvider() {
            @Override public BlockState getState(WorldGenLevel level, RandomSource random, BlockPos pos) { return parsed; }
        }));
    };

    public abstract BlockState getState(WorldGenLevel level, RandomSource random, BlockPos pos);
}

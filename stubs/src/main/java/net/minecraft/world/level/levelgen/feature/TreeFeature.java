// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.TreeFeature ("minecraft:tree"): a trunk with a blob of leaves.
package net.minecraft.world.level.levelgen.feature;

import com.google.gson.JsonObject;
import com.mojang.serialization.*;

import net.minecraft.core.*;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;

/**
 * Its trunk placer is "minecraft:straight_trunk_placer" or "minecraft:giant_trunk_placer" (2x2 but for its top log); its foliage
 * placer and minimum size are read as the only kinds here, "minecraft:blob_foliage_placer" and "minecraft:two_layers_feature_size".
 */
public record TreeFeature(Holder<BlockStateProvider> trunkProvider, Holder<BlockStateProvider> foliageProvider, boolean giant, int baseHeight,
                          int heightRandA, int heightRandB, int foliageRadius, int foliageOffset, int foliageHeight, int sizeLimit,
                          int lowerSize, int upperSize) implements Feature {
    public static final MapCodec<TreeFeature> CODEC = json -> {
        JsonObject trunk = json.getAsJsonObject("trunk_placer"), foliage = json.getAsJsonObject("foliage_placer"), size = json.getAsJsonObject("minimum_size");
        return DataResult.success(new TreeFeature(BlockStateProvider.CODEC.parse(json.get("trunk_provider")).getOrThrow(),
                BlockStateProvider.CODEC.parse(json.get("foliage_provider")).getOrThrow(), trunk.get("type").getAsString().endsWith("giant_trunk_placer"),
                trunk.get("base_height").getAsInt(), trunk.get("height_rand_a").getAsInt(), trunk.get("height_rand_b").getAsInt(),
                foliage.get("radius").getAsInt(), foliage.get("offset").getAsInt(), foliage.get("height").getAsInt(),
                size.has("limit") ? size.get("limit").getAsInt() : 1, size.has("lower_size") ? size.get("lower_size").getAsInt() : 0,
                size.has("upper_size") ? size.get("upper_size").getAsInt() : 1));
    };

    @Override
    public MapCodec<TreeFeature> codec() { return CODEC; }

    /** Grows when the room it needs holds only air, leaves and logs (lower_size around the trunk below limit, upper_size on to
     * over its top); logs and leaves then take the air and leaves there. */
    @Override
    public boolean place(WorldGenLevel level, ChunkGenerator generator, RandomSource random, BlockPos origin) {
        int height = baseHeight + random.nextInt(heightRandA + 1) + random.nextInt(heightRandB + 1);
        if (origin.getY() < level.getMinY() + 1 || origin.getY() + height > level.getMaxY()) return false;
        for (int y = 0; y <= height + 1; y++) {
            int r = y < sizeLimit ? lowerSize : upperSize;
            for (BlockPos pos : BlockPos.betweenClosed(origin.offset(-r, y, -r), origin.offset(r, y, r))) {
                if (!validTreePos(level, pos) && !level.getBlockState(pos).is(BlockTags.LOGS)) return false;
            }
        }
        int width = giant ? 2 : 1, flags = Block.UPDATE_ALL | Block.UPDATE_KNOWN_SHAPE;
        for (int y = 0; y < height; y++) {
            for (BlockPos pos : BlockPos.betweenClosed(origin.above(y), origin.offset(width - 1, y, width - 1))) {
                if ((y < height - 1 || pos.equals(origin.above(y))) && validTreePos(level, pos)) {
                    level.setBlock(pos, trunkProvider.value().getState(level, random, pos), flags);
                }
            }
        }
        // Rows from the offset down, wider every second row, their corners left out at random (always in row 0).
        for (int y = foliageOffset; y >= foliageOffset - foliageHeight; y--) {
            int r = Math.max(foliageRadius - 1 - y / 2, 0);
            for (BlockPos pos : BlockPos.betweenClosed(origin.offset(-r, height + y, -r), origin.offset(r + width - 1, height + y, r + width - 1))) {
                int dx = pos.getX() - origin.getX(), dz = pos.getZ() - origin.getZ();
                boolean corner = Math.min(Math.abs(dx), Math.abs(dx - width + 1)) == r && Math.min(Math.abs(dz), Math.abs(dz - width + 1)) == r;
                if ((!corner || random.nextInt(2) != 0 && y != 0) && validTreePos(level, pos)) {
                    level.setBlock(pos, foliageProvider.value().getState(level, random, pos), flags);
                }
            }
        }
        return true;
    }

    private static boolean validTreePos(WorldGenLevel level, BlockPos pos) {
        return level.getBlockState(pos).isAir() || level.getBlockState(pos).is(BlockTags.LEAVES);
    }
}

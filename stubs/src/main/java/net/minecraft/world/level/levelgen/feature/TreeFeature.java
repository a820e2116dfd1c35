// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.TreeFeature ("minecraft:tree"): a trunk with a blob of leaves.
package net.minecraft.world.level.levelgen.feature;

import java.util.List;

import com.google.gson.JsonObject;
import com.mojang.serialization.*;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.*;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;

public record TreeFeature(Holder<BlockStateProvider> trunkProvider, TrunkPlacer trunkPlacer, Holder<BlockStateProvider> foliageProvider,
                          BlobFoliagePlacer foliagePlacer, TwoLayersFeatureSize minimumSize) implements Feature {
    public static final MapCodec<TreeFeature> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            BlockStateProvider.CODEC.fieldOf("trunk_provider").forGetter(TreeFeature::trunkProvider),
            TrunkPlacer.CODEC.fieldOf("trunk_placer").forGetter(TreeFeature::trunkPlacer),
            BlockStateProvider.CODEC.fieldOf("foliage_provider").forGetter(TreeFeature::foliageProvider),
            only("blob_foliage_placer", BlobFoliagePlacer.CODEC).fieldOf("foliage_placer").forGetter(TreeFeature::foliagePlacer),
            only("two_layers_feature_size", TwoLayersFeatureSize.CODEC).fieldOf("minimum_size").forGetter(TreeFeature::minimumSize))
            .apply(i, TreeFeature::new));
    private static final int FLAGS = Block.UPDATE_ALL | Block.UPDATE_KNOWN_SHAPE;

    /** "minecraft:straight_trunk_placer", or "minecraft:giant_trunk_placer": 2x2 but for its top layer (one log). */
    public record TrunkPlacer(boolean giant, int baseHeight, int heightRandA, int heightRandB) {
        static final Codec<TrunkPlacer> CODEC = only("straight_trunk_placer|giant_trunk_placer", json -> {
            JsonObject object = json.getAsJsonObject();
            return DataResult.success(new TrunkPlacer(object.get("type").getAsString().endsWith("giant_trunk_placer"),
                    object.get("base_height").getAsInt(), object.get("height_rand_a").getAsInt(), object.get("height_rand_b").getAsInt()));
        });
    }

    public record BlobFoliagePlacer(int radius, int offset, int height) {
        static final Codec<BlobFoliagePlacer> CODEC = RecordCodecBuilder.create(i -> i.group(Codec.INT.fieldOf("radius").forGetter(BlobFoliagePlacer::radius),
                Codec.INT.fieldOf("offset").forGetter(BlobFoliagePlacer::offset), Codec.INT.fieldOf("height").forGetter(BlobFoliagePlacer::height))
                .apply(i, BlobFoliagePlacer::new));
    }

    /** The room a tree needs: lower_size blocks around its trunk below the height limit, upper_size from there to above its top. */
    public record TwoLayersFeatureSize(int limit, int lowerSize, int upperSize) {
        static final Codec<TwoLayersFeatureSize> CODEC = RecordCodecBuilder.create(i -> i.group(
                Codec.INT.optionalFieldOf("limit", 1).forGetter(TwoLayersFeatureSize::limit),
                Codec.INT.optionalFieldOf("lower_size", 0).forGetter(TwoLayersFeatureSize::lowerSize),
                Codec.INT.optionalFieldOf("upper_size", 1).forGetter(TwoLayersFeatureSize::upperSize)).apply(i, TwoLayersFeatureSize::new));
    }

    private static <T> Codec<T> only(String types, Codec<T> codec) {
        return json -> List.of(types.split("\\|")).contains(json.getAsJsonObject().get("type").getAsString().replace("minecraft:", ""))
                ? codec.parse(json) : DataResult.error(() -> "Unknown type in " + json);
    }

    @Override
    public MapCodec<TreeFeature> codec() { return CODEC; }

    /** A tree whose room is free (air, leaves or logs); its logs and leaves take only air and leaves. */
    @Override
    public boolean place(WorldGenLevel level, ChunkGenerator generator, RandomSource random, BlockPos origin) {
        int height = trunkPlacer.baseHeight + random.nextInt(trunkPlacer.heightRandA + 1) + random.nextInt(trunkPlacer.heightRandB + 1);
        if (origin.getY() < level.getMinY() + 1 || origin.getY() + height + 1 > level.getMaxY() + 1) return false;
        for (int y = 0; y <= height + 1; y++) {
            int r = y < minimumSize.limit ? minimumSize.lowerSize : minimumSize.upperSize;
            for (BlockPos pos : BlockPos.betweenClosed(origin.offset(-r, y, -r), origin.offset(r, y, r))) {
                if (!validTreePos(level, pos) && !level.getBlockState(pos).is(BlockTags.LOGS)) return false;
            }
        }
        int width = trunkPlacer.giant ? 2 : 1;
        for (int y = 0; y < height; y++) {
            for (BlockPos pos : BlockPos.betweenClosed(origin.above(y), origin.offset(width - 1, y, width - 1))) {
                if ((y < height - 1 || pos.equals(origin.above(y))) && validTreePos(level, pos)) {
                    level.setBlock(pos, trunkProvider.value().getState(level, random, pos), FLAGS);
                }
            }
        }
        // Rows from offset down by height, their radius growing every second row; corners are skipped at random, always on row 0.
        for (int y = foliagePlacer.offset; y >= foliagePlacer.offset - foliagePlacer.height; y--) {
            int r = Math.max(foliagePlacer.radius - 1 - y / 2, 0);
            for (int dx = -r; dx <= r + width - 1; dx++) {
                for (int dz = -r; dz <= r + width - 1; dz++) {
                    BlockPos pos = origin.offset(dx, height + y, dz);
                    boolean corner = Math.min(Math.abs(dx), Math.abs(dx - width + 1)) == r && Math.min(Math.abs(dz), Math.abs(dz - width + 1)) == r;
                    if ((!corner || random.nextInt(2) != 0 && y != 0) && validTreePos(level, pos)) {
                        level.setBlock(pos, foliageProvider.value().getState(level, random, pos), FLAGS);
                    }
                }
            }
        }
        return true;
    }

    private static boolean validTreePos(WorldGenLevel level, BlockPos pos) {
        return level.getBlockState(pos).isAir() || level.getBlockState(pos).is(BlockTags.LEAVES);
    }
}

/*
 * Builds a rock spire layer by layer, from three blocks below the origin up to a random height.
 * Each layer is a jittered disc whose radius shrinks with height and whose centre drifts with a
 * fixed random lean. The body provider fills every layer except the topmost, which comes from the
 * cap provider. Layers below the origin fill only air or replaceable blocks, while layers from the
 * origin up overwrite whatever is there.
 */
package com.renradex.world.feature;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;

/**
 * A tapered, slightly leaning rock spire built from stacked discs on solid ground, topped with
 * a layer from the cap provider.
 */
public record RockSpireFeature(Holder<BlockStateProvider> body, Holder<BlockStateProvider> cap,
                               int minHeight, int maxHeight, int radius)
        implements Feature {

    public static final MapCodec<RockSpireFeature> CODEC = RecordCodecBuilder.mapCodec(instance -> instance
            .group(
                    BlockStateProvider.CODEC.fieldOf("body").forGetter(RockSpireFeature::body),
                    BlockStateProvider.CODEC.fieldOf("cap").forGetter(RockSpireFeature::cap),
                    Codec.intRange(3, 64).fieldOf("min_height").forGetter(RockSpireFeature::minHeight),
                    Codec.intRange(3, 64).fieldOf("max_height").forGetter(RockSpireFeature::maxHeight),
                    Codec.intRange(1, 6).fieldOf("radius").forGetter(RockSpireFeature::radius))
            .apply(instance, RockSpireFeature::new));

    @Override
    public MapCodec<RockSpireFeature> codec() {
        return CODEC;
    }

    @Override
    public boolean place(WorldGenLevel level, ChunkGenerator generator, RandomSource random, BlockPos origin) {
        BlockState below = level.getBlockState(origin.below());
        if (!below.isSolid()) {
            return false;
        }
        // Math.max(1, ...) keeps the bound positive. With min 8 and max 12 the height is 8 to 12;
        // with max below min it is just min.
        int height = minHeight + random.nextInt(Math.max(1, maxHeight - minHeight + 1));
        // a slight random lean off vertical
        double leanX = (random.nextDouble() - 0.5) * 0.25;
        // Each lean lies in -0.125..0.125 blocks per layer, so at layer 20 the centre can be up to
        // 2.5 blocks off the origin on each axis.
        double leanZ = (random.nextDouble() - 0.5) * 0.25;

        BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();
        // Starting at -3 adds three footing layers under an uneven base. Because they use max(0,
        // y), they stay centred and take the full base radius.
        for (int y = -3; y < height; y++) {
            double t = (double) Math.max(0, y) / height; // 0 at base, near 1 at tip
            // Example: radius 4, height 10, layer 5 gives t 0.5 and r 2.9, plus or minus up to 0.3
            // of jitter.
            double r = radius * (1.0 - t * 0.55) + (random.nextDouble() - 0.5) * 0.6;
            if (y >= height - 2) {
                r = radius * 0.75 + 0.6; // the top two layers widen into a head
            }
            double cx = origin.getX() + leanX * Math.max(0, y);
            double cz = origin.getZ() + leanZ * Math.max(0, y);
            int ir = (int) Math.ceil(r);
            for (int dx = -ir; dx <= ir; dx++) {
                for (int dz = -ir; dz <= ir; dz++) {
                    // Distances run from each cell's centre to the fractional disc centre, so the
                    // lean shifts the disc gradually rather than in whole blocks.
                    double fx = dx + 0.5 - (cx - Math.floor(cx));
                    double fz = dz + 0.5 - (cz - Math.floor(cz));
                    if (fx * fx + fz * fz > r * r) {
                        continue;
                    }
                    cursor.set(((int) Math.floor(cx)) + dx, origin.getY() + y, ((int) Math.floor(cz)) + dz);
                    if (level.isOutsideBuildHeight(cursor)) {
                        continue;
                    }
                    BlockState existing = level.getBlockState(cursor);
                    if (y < 0 && !existing.isAir() && !existing.canBeReplaced()) {
                        continue; // below the base, only fill air or replaceable blocks
                    }
                    // Only the single top layer uses the cap; the second widened layer still comes
                    // from the body provider.
                    boolean isTip = y == height - 1;
                    BlockState state = isTip ? cap.value().getState(level, random, cursor)
                            : body.value().getState(level, random, cursor);
                    level.setBlock(cursor, state, Block.UPDATE_CLIENTS);
                }
            }
        }
        // Returns true once the base is solid, even if every cell fell outside the build height.
        return true;
    }
}

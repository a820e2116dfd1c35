/*
 * Places one glowvine in an empty origin, attached to the first suitable neighbour among the
 * ceiling and the four walls. A wall vine then hangs straight down. The vine state carries the
 * face property for that neighbour, and the same state is copied into every hanging block.
 */
package com.renradex.world.feature;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.renradex.registry.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.VineBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.Feature;

/**
 * A glowvine attached to a neighbouring wall or ceiling; one on a wall hangs down by a random length.
 */
public record GlowvineFeature(int maxLength) implements Feature {

    /**
     * max_length is limited to 1..16, and the hang below a wall vine is drawn from 0 up to that
     * value inclusive.
     */
    public static final MapCodec<GlowvineFeature> CODEC = RecordCodecBuilder.mapCodec(instance -> instance
            .group(Codec.intRange(1, 16).fieldOf("max_length").forGetter(GlowvineFeature::maxLength))
            .apply(instance, GlowvineFeature::new));

    @Override
    public MapCodec<GlowvineFeature> codec() {
        return CODEC;
    }

    @Override
    public boolean place(WorldGenLevel level, ChunkGenerator generator, RandomSource random, BlockPos origin) {
        if (!level.isEmptyBlock(origin)) {
            return false;
        }
        // Find a neighbouring block the vine can attach to (any side but below).
        for (Direction side : Direction.values()) {
            if (side == Direction.DOWN) {
                continue;
            }
            // Direction.values() lists UP before the horizontal sides, so a ceiling wins over a
            // wall, and only the first acceptable side is used.
            if (VineBlock.isAcceptableNeighbour(level, origin.relative(side), side)) {
                BlockState vine = ModBlocks.GLOWVINE.get().defaultBlockState()
                        .setValue(VineBlock.getPropertyForFace(side), true);
                level.setBlock(origin, vine, Block.UPDATE_CLIENTS);
                BlockPos.MutableBlockPos cursor = origin.mutable();
                // Below a ceiling vine nothing would hold the hanging part up.
                int length = side == Direction.UP ? 0 : random.nextInt(maxLength + 1);
                // Example: maxLength 3 draws 0 to 3. With a draw of 2 and stone two blocks down,
                // only one block is added before the loop stops.
                for (int i = 0; i < length; i++) {
                    cursor.move(Direction.DOWN);
                    if (!level.isEmptyBlock(cursor)) {
                        break;
                    }
                    level.setBlock(cursor, vine, Block.UPDATE_CLIENTS);
                }
                // Returns true even when the hang is cut short or is zero, because the anchoring
                // vine was placed.
                return true;
            }
        }
        // Reached when neither the ceiling nor any wall offers a face the vine can attach to.
        return false;
    }
}

// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.HugeBrownMushroomFeature ("minecraft:huge_brown_mushroom").
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.*;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.*;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;

/** A stem 4 to 6 blocks high (twice that one time in 12) on dirt, under a flat cap of foliage_radius without its corners. */
public record HugeBrownMushroomFeature(Holder<BlockStateProvider> capProvider, Holder<BlockStateProvider> stemProvider, int foliageRadius)
        implements Feature {
    public static final MapCodec<HugeBrownMushroomFeature> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            BlockStateProvider.CODEC.fieldOf("cap_provider").forGetter(HugeBrownMushroomFeature::capProvider),
            BlockStateProvider.CODEC.fieldOf("stem_provider").forGetter(HugeBrownMushroomFeature::stemProvider),
            Codec.INT.optionalFieldOf("foliage_radius", 2).forGetter(HugeBrownMushroomFeature::foliageRadius))
            .apply(i, HugeBrownMushroomFeature::new));

    @Override
    public MapCodec<HugeBrownMushroomFeature> codec() { return CODEC; }

    /** Needs air or leaves in its stem's column, and from 4 up across the cap's width. */
    @Override
    public boolean place(WorldGenLevel level, ChunkGenerator generator, RandomSource random, BlockPos origin) {
        int height = random.nextInt(3) + 4;
        if (random.nextInt(12) == 0) height *= 2;
        if (origin.getY() < level.getMinY() + 1 || origin.getY() + height + 1 >= level.getMaxY()
                || !level.getBlockState(origin.below()).is(BlockTags.DIRT)) return false;
        for (int y = 0; y <= height; y++) {
            int r = y <= 3 ? 0 : foliageRadius;
            for (BlockPos pos : BlockPos.betweenClosed(origin.offset(-r, y, -r), origin.offset(r, y, r))) {
                BlockState state = level.getBlockState(pos);
                if (!state.isAir() && !state.is(BlockTags.LEAVES)) return false;
            }
        }
        int r = foliageRadius;
        for (BlockPos pos : BlockPos.betweenClosed(origin.offset(-r, height, -r), origin.offset(r, height, r))) {
            if (Math.abs(pos.getX() - origin.getX()) != r || Math.abs(pos.getZ() - origin.getZ()) != r) {
                level.setBlock(pos, capProvider.value().getState(level, random, pos), Block.UPDATE_ALL);
            }
        }
        for (int y = 0; y < height; y++) level.setBlock(origin.above(y), stemProvider.value().getState(level, random, origin.above(y)), Block.UPDATE_ALL);
        return true;
    }
}

// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.HugeBrownMushroomFeature ("minecraft:huge_brown_mushroom").
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.*;

import net.minecraft.core.*;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;

/** On dirt, a stem 4 to 6 high (one time in 12 twice that) under a flat cap of foliage_radius, less its corners. */
public record HugeBrownMushroomFeature(Holder<BlockStateProvider> capProvider, Holder<BlockStateProvider> stemProvider, int foliageRadius)
        implements Feature {
    public static final MapCodec<HugeBrownMushroomFeature> CODEC = json -> DataResult.success(new HugeBrownMushroomFeature(
            BlockStateProvider.CODEC.parse(json.get("cap_provider")).getOrThrow(), BlockStateProvider.CODEC.parse(json.get("stem_provider")).getOrThrow(),
            json.has("foliage_radius") ? json.get("foliage_radius").getAsInt() : 2));

    @Override
    public MapCodec<HugeBrownMushroomFeature> codec() { return CODEC; }

    /** Needs air or leaves in the stem's column, and from 4 up over the cap's width. */
    @Override
    public boolean place(WorldGenLevel level, ChunkGenerator generator, RandomSource random, BlockPos origin) {
        int height = (random.nextInt(3) + 4) * (random.nextInt(12) == 0 ? 2 : 1), r = foliageRadius;
        // Only the dirt tag is accepted below, while Minecraft also accepts blocks in the
        // mushroom_grow_block tag.
        if (origin.getY() < level.getMinY() + 1 || origin.getY() + height + 1 >= level.getMaxY() || !level.getBlockState(origin.below()).is(BlockTags.DIRT)) {
            return false;
        }
        for (int y = 0; y <= height; y++) {
            int width = y <= 3 ? 0 : r;
            for (BlockPos pos : BlockPos.betweenClosed(origin.offset(-width, y, -width), origin.offset(width, y, width))) {
                if (!level.getBlockState(pos).isAir() && !level.getBlockState(pos).is(BlockTags.LEAVES)) return false;
            }
        }
        for (BlockPos pos : BlockPos.betweenClosed(origin.offset(-r, height, -r), origin.offset(r, height, r))) {
            if (Math.abs(pos.getX() - origin.getX()) != r || Math.abs(pos.getZ() - origin.getZ()) != r) {
                // Cap blocks keep the provider's state as it is, while Minecraft's brown cap also
                // sets each block's side faces from where it sits on the edge.
                level.setBlock(pos, capProvider.value().getState(level, random, pos), Block.UPDATE_ALL);
            }
        }
        for (BlockPos pos : BlockPos.betweenClosed(origin, origin.above(height - 1))) {
            level.setBlock(pos, stemProvider.value().getState(level, random, pos), Block.UPDATE_ALL);
        }
        return true;
    }
}

/*
 * Grows a frostdrip column under leaves. place climbs from the origin for up to searchHeight
 * blocks looking for a leaf block, and takes the air block just under it as the mount. It then
 * measures how much unbroken air lies below, up to a random length, and fills that span with plant
 * blocks ending in a single head at the bottom.
 */
package com.renradex.world.feature;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.renradex.registry.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.GrowingPlantHeadBlock;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.Feature;

/**
 * A frostdrip column hanging below a leaf canopy found above the origin.
 */
public record HangingFrostdripFeature(int searchHeight, int maxLength)
        implements Feature {

    /**
     * search_height is capped at 32 and max_length at 8, which bounds both the climb and the
     * column.
     */
    public static final MapCodec<HangingFrostdripFeature> CODEC = RecordCodecBuilder.mapCodec(instance -> instance
            .group(
                    Codec.intRange(1, 32).fieldOf("search_height").forGetter(HangingFrostdripFeature::searchHeight),
                    Codec.intRange(1, 8).fieldOf("max_length").forGetter(HangingFrostdripFeature::maxLength))
            .apply(instance, HangingFrostdripFeature::new));

    @Override
    public MapCodec<HangingFrostdripFeature> codec() {
        return CODEC;
    }

    @Override
    public boolean place(WorldGenLevel level, ChunkGenerator generator, RandomSource random, BlockPos origin) {
        // Seek upward from the anchor until we touch a leaf canopy.
        BlockPos.MutableBlockPos cursor = origin.mutable();
        for (int i = 0; i < searchHeight; i++) {
            cursor.move(0, 1, 0);
            if (level.isOutsideBuildHeight(cursor)) {
                return false;
            }
            // Leaves are tested before air, so a leaf block found on the final step still counts.
            if (level.getBlockState(cursor).is(BlockTags.LEAVES)) {
                break;
            }
            if (!level.getBlockState(cursor).isAir()) {
                return false; // something other than leaves is in the way
            }
            // If the last step finds no leaves, the canopy is out of reach and nothing is placed.
            if (i == searchHeight - 1) {
                return false;
            }
        }
        BlockPos mount = cursor.below();
        if (!level.getBlockState(mount).isAir()) {
            return false;
        }
        // Example: maxLength 4 gives 1 to 4. A draw of 3 with air at the mount and the two blocks
        // below it yields a column of 3.
        int length = 1 + random.nextInt(maxLength);
        int placed = 0;
        cursor.set(mount);
        // Counts air from the mount downward and stops at the first non-air block, so the column
        // never overwrites terrain.
        for (int i = 0; i < length && level.getBlockState(cursor).isAir(); i++) {
            cursor.move(0, -1, 0);
            placed++;
        }
        if (placed == 0) {
            return false;
        }
        cursor.set(mount);
        for (int i = 0; i < placed; i++) {
            boolean isHead = i == placed - 1;
            // Only the lowest block is the head, and the blocks above it become the plant body.
            // The head is set to its maximum age so random ticks don't lengthen it.
            if (isHead) {
                level.setBlock(cursor,
                        ModBlocks.FROSTDRIP.get().defaultBlockState()
                                .setValue(GrowingPlantHeadBlock.AGE, GrowingPlantHeadBlock.MAX_AGE),
                        Block.UPDATE_CLIENTS);
            } else {
                level.setBlock(cursor, ModBlocks.FROSTDRIP_PLANT.get().defaultBlockState(),
                        Block.UPDATE_CLIENTS);
            }
            cursor.move(0, -1, 0);
        }
        return true;
    }
}

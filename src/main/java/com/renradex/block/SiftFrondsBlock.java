/*
 * Single-block vegetation with a narrow fixed outline. Bonemeal always succeeds when the space
 * above is empty and inside build height, and it replaces the tuft with the two-block tall
 * variant.
 */
package com.renradex.block;

import com.renradex.registry.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BonemealSource;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.VegetationBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Sift Fronds: the generic tuft of the Sift - vegetation that bonemeal grows
 * into Tall Sift Fronds.
 */
public class SiftFrondsBlock extends VegetationBlock implements BonemealableBlock {
    /**
     * A centred column 12 pixels wide that runs from the bottom of the block to 13 pixels high.
     */
    private static final VoxelShape SHAPE = Block.column(12, 0, 13);

    public SiftFrondsBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public boolean isValidBonemealTarget(LevelReader level, BlockPos pos, BlockState state, BonemealSource source) {
        // Both checks concern pos.above() because the upper half of the tall plant goes there.
        return level.isEmptyBlock(pos.above()) && level.isInsideBuildHeight(pos.above());
    }

    @Override
    public boolean isBonemealSuccess(Level level, RandomSource random, BlockPos pos, BlockState state, BonemealSource source) {
        // Always true, so every bonemeal use that passes the target check grows the plant.
        return true;
    }

    @Override
    public void performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state, BonemealSource source) {
        // placeAt puts the lower half at pos, over this block, and the upper half above it;
        // UPDATE_CLIENTS sends the change to clients without neighbour updates.
        DoublePlantBlock.placeAt(level, ModBlocks.TALL_SIFT_FRONDS.get().defaultBlockState(), pos, Block.UPDATE_CLIENTS);
    }
}

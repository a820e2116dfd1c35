/*
 * Acts as the tip of a plant that grows downward into air and leaves Frostdrip body blocks behind
 * it. The vanilla growing-plant logic pairs it with FrostdripPlantBlock through getBodyBlock here
 * and getHeadBlock there.
 */
package com.renradex.block;

import com.renradex.registry.ModBlocks;

import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.GrowingPlantHeadBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * The growing tip of a Frostdrip column, which hangs down from above.
 */
public class FrostdripBlock extends GrowingPlantHeadBlock {
    private static final VoxelShape SHAPE = Block.column(8, 9, 16);

    public FrostdripBlock(BlockBehaviour.Properties properties) {
        // The column grows DOWN. false turns off fluid ticks, and 0.1 is the chance per random
        // tick that the tip grows.
        super(properties, Direction.DOWN, SHAPE, false, 0.1);
    }

    @Override
    protected int getBlocksToGrowWhenBonemealed(RandomSource random) {
        // Bone meal adds 1 or 2 blocks.
        return 1 + random.nextInt(2);
    }

    @Override
    protected boolean canGrowInto(BlockState state) {
        // The tip only grows into air, so any other block below stops the column.
        return state.isAir();
    }

    @Override
    protected Block getBodyBlock() {
        return ModBlocks.FROSTDRIP_PLANT.get();
    }
}

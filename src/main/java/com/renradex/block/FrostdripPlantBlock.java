/*
 * Body segment of the downward Frostdrip column. It names FrostdripBlock as its head, so the
 * vanilla growing-plant logic can turn the end of the column back into a growing tip.
 */
package com.renradex.block;

import com.renradex.registry.ModBlocks;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.GrowingPlantBodyBlock;
import net.minecraft.world.level.block.GrowingPlantHeadBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * The grown body of a Frostdrip column, between its anchor and its tip.
 */
public class FrostdripPlantBlock extends GrowingPlantBodyBlock {
    /**
     * A full-height 14-wide column, wider than the tip's 8-wide shape that spans from 9 to 16.
     */
    private static final VoxelShape SHAPE = Block.column(14, 0, 16);

    public FrostdripPlantBlock(BlockBehaviour.Properties properties) {
        super(properties, Direction.DOWN, SHAPE, false);
    }

    @Override
    protected GrowingPlantHeadBlock getHeadBlock() {
        // Must point to the head block whose getBodyBlock returns this block, or the column cannot
        // switch between tip and body.
        return ModBlocks.FROSTDRIP.get();
    }
}

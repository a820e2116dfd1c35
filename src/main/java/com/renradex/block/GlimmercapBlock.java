/*
 * A plant block whose only change to VegetationBlock is a fixed small outline. Placement and
 * survival rules come from the parent class.
 */
package com.renradex.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.VegetationBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Glimmercap: a small glowing mushroom of the Sift's caves.
 */
public class GlimmercapBlock extends VegetationBlock {
    /**
     * A 6-wide column from the ground to 6 pixels up, the same for every state.
     */
    private static final VoxelShape SHAPE = Block.column(6, 0, 6);

    public GlimmercapBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }
}

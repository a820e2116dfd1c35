// Stand-in for Minecraft's net.minecraft.world.level.block.GrowingPlantBodyBlock: the grown part of a growing plant.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class GrowingPlantBodyBlock extends GrowingPlantBlock {
    protected GrowingPlantBodyBlock(Properties properties, Direction growthDirection, VoxelShape shape, boolean scheduleFluidTicks) {
        super(properties, growthDirection, shape, scheduleFluidTicks);
    }

    @Override
    protected Block getBodyBlock() { return this; }

    @Override
    protected BlockState updateShape(BlockState state, LevelAccessor level, BlockPos pos, Direction direction,
                                     BlockPos neighborPos, BlockState neighborState) {
        if (direction == growthDirection && !neighborState.is(this) && !neighborState.is(getHeadBlock())) {
            // Gives a head of age 0; Minecraft gives the new head a random age.
            return getHeadBlock().defaultBlockState();
        }
        return super.updateShape(state, level, pos, direction, neighborPos, neighborState);
    }
}

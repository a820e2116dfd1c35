// Stand-in for Minecraft's net.minecraft.world.level.block.GrowingPlantBlock: a plant that grows in one direction.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.*;

public abstract class GrowingPlantBlock extends Block {
    protected final Direction growthDirection;
    protected final VoxelShape shape;

    protected GrowingPlantBlock(Properties properties, Direction growthDirection, VoxelShape shape, boolean scheduleFluidTicks) {
        super(properties);
        this.growthDirection = growthDirection;
        this.shape = shape;
    }

    protected abstract GrowingPlantHeadBlock getHeadBlock();
    protected abstract Block getBodyBlock();
    /** Whether the plant may hang from (or stand on) this block, once it is neither head nor body. */
    protected boolean canAttachTo(BlockState state) { return true; }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return shape; }

    @Override
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        BlockPos attachPos = pos.relative(growthDirection.getOpposite());
        BlockState attach = level.getBlockState(attachPos);
        // Needs a full-block collision shape, where Minecraft asks only for a sturdy face.
        return attach.is(getHeadBlock()) || attach.is(getBodyBlock())
                || canAttachTo(attach) && attach.isCollisionShapeFullBlock(level, attachPos);
    }

    @Override
    protected BlockState updateShape(BlockState state, LevelAccessor level, BlockPos pos, Direction direction,
                                     BlockPos neighborPos, BlockState neighborState) {
        // Turns to air at once without drops; Minecraft schedules a tick to destroy it.
        return direction == growthDirection.getOpposite() && !state.canSurvive(level, pos) ? Blocks.AIR.defaultBlockState() : state;
    }
}

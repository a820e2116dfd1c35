// Stand-in for Minecraft's net.minecraft.world.level.block.GrowingPlantBodyBlock: the grown part of a growing plant; when nothing of the plant is ahead of it, it becomes the head again.
package net.minecraft.world.level.block;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class GrowingPlantBodyBlock extends GrowingPlantBlock implements BonemealableBlock {
    protected GrowingPlantBodyBlock(Properties properties, Direction growthDirection, VoxelShape shape, boolean scheduleFluidTicks) {
        super(properties, growthDirection, shape, scheduleFluidTicks);
    }

    @Override
    protected Block getBodyBlock() {
        return this;
    }

    @Override
    protected BlockState updateShape(BlockState state, LevelAccessor level, BlockPos pos, Direction direction,
                                     BlockPos neighborPos, BlockState neighborState) {
        if (direction == growthDirection && !neighborState.is(this) && !neighborState.is(getHeadBlock())) {
            return getHeadBlock().defaultBlockState();
        }
        return super.updateShape(state, level, pos, direction, neighborPos, neighborState);
    }

    /** The head at the end of this plant, if it has one. */
    private Optional<BlockPos> getHeadPos(BlockGetter level, BlockPos pos) {
        BlockPos at = pos;
        BlockState state;
        do {
            at = at.relative(growthDirection);
            state = level.getBlockState(at);
        } while (state.is(this));
        return state.is(getHeadBlock()) ? Optional.of(at) : Optional.empty();
    }

    @Override
    public boolean isValidBonemealTarget(LevelReader level, BlockPos pos, BlockState state, BonemealSource source) {
        return getHeadPos(level, pos).map(head -> getHeadBlock().isValidBonemealTarget(level, head, level.getBlockState(head), source))
                .orElse(false);
    }

    @Override
    public boolean isBonemealSuccess(Level level, RandomSource random, BlockPos pos, BlockState state, BonemealSource source) {
        return true;
    }

    @Override
    public void performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state, BonemealSource source) {
        getHeadPos(level, pos).ifPresent(head -> getHeadBlock().performBonemeal(level, random, head, level.getBlockState(head), source));
    }
}

// Stand-in for Minecraft's net.minecraft.world.level.block.GrowingPlantHeadBlock: the growing tip of a growing plant.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class GrowingPlantHeadBlock extends GrowingPlantBlock implements BonemealableBlock {
    public static final IntegerProperty AGE = BlockStateProperties.AGE_25;
    public static final int MAX_AGE = 25;
    private final double growPerTickProbability;

    protected GrowingPlantHeadBlock(Properties properties, Direction growthDirection, VoxelShape shape,
                                    boolean scheduleFluidTicks, double growPerTickProbability) {
        super(properties, growthDirection, shape, scheduleFluidTicks);
        this.growPerTickProbability = growPerTickProbability;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(AGE); }

    protected abstract int getBlocksToGrowWhenBonemealed(RandomSource random);
    protected abstract boolean canGrowInto(BlockState state);

    @Override
    protected GrowingPlantHeadBlock getHeadBlock() { return this; }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (random.nextDouble() < growPerTickProbability) grow(level, pos, state, 1);
    }

    /** Adds up to n heads ahead, each one age older, while the way is free and the age below MAX_AGE. */
    private void grow(LevelAccessor level, BlockPos pos, BlockState state, int n) {
        BlockPos at = pos.relative(growthDirection);
        // Stops once the next age would pass MAX_AGE, so a head at age 24 bonemealed for 3 adds
        // one block; Minecraft keeps growing with the age held at MAX_AGE.
        for (int age = state.getValue(AGE) + 1; n-- > 0 && age <= MAX_AGE && canGrowInto(level.getBlockState(at)); age++) {
            level.setBlock(at, state.setValue(AGE, age), UPDATE_ALL);
            at = at.relative(growthDirection);
        }
    }

    /** A head with the plant ahead of it is body now. */
    @Override
    protected BlockState updateShape(BlockState state, LevelAccessor level, BlockPos pos, Direction direction,
                                     BlockPos neighborPos, BlockState neighborState) {
        return direction == growthDirection && (neighborState.is(this) || neighborState.is(getBodyBlock()))
                ? getBodyBlock().defaultBlockState() : super.updateShape(state, level, pos, direction, neighborPos, neighborState);
    }

    @Override
    public boolean isValidBonemealTarget(LevelReader level, BlockPos pos, BlockState state, BonemealSource source) {
        return canGrowInto(level.getBlockState(pos.relative(growthDirection)));
    }

    @Override
    public boolean isBonemealSuccess(Level level, RandomSource random, BlockPos pos, BlockState state, BonemealSource source) { return true; }

    @Override
    public void performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state, BonemealSource source) {
        grow(level, pos, state, getBlocksToGrowWhenBonemealed(random));
    }
}

// Stand-in for Minecraft's net.minecraft.world.level.block.GrowingPlantHeadBlock: the growing tip of a growing plant; it ages 0..25 and on random ticks (and with bone meal) adds a block in its growth direction, the block behind becoming body.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class GrowingPlantHeadBlock extends GrowingPlantBlock implements BonemealableBlock {
    public static final IntegerProperty AGE = BlockStateProperties.AGE_25;
    public static final int MAX_AGE = 25;
    private final double growPerTickProbability;

    protected GrowingPlantHeadBlock(Properties properties, Direction growthDirection, VoxelShape shape,
                                    boolean scheduleFluidTicks, double growPerTickProbability) {
        super(properties, growthDirection, shape, scheduleFluidTicks);
        this.growPerTickProbability = growPerTickProbability;
        registerDefaultState(stateDefinition.any().setValue(AGE, 0));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(AGE);
    }

    /** How many blocks one bone meal adds. */
    protected abstract int getBlocksToGrowWhenBonemealed(RandomSource random);

    /** Whether the plant may grow into the block ahead of it. */
    protected abstract boolean canGrowInto(BlockState state);

    @Override
    protected GrowingPlantHeadBlock getHeadBlock() {
        return this;
    }

    public BlockState getMaxAgeState(BlockState state) {
        return state.setValue(AGE, MAX_AGE);
    }

    public boolean isMaxAge(BlockState state) {
        return state.getValue(AGE) == MAX_AGE;
    }

    /** The head the plant grows ahead of this one. */
    protected BlockState getGrowIntoState(BlockState state, RandomSource random) {
        return state.cycle(AGE);
    }

    @Override
    protected boolean isRandomlyTicking(BlockState state) {
        return state.getValue(AGE) < MAX_AGE;
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (state.getValue(AGE) >= MAX_AGE || random.nextDouble() >= growPerTickProbability) return;
        BlockPos ahead = pos.relative(growthDirection);
        if (canGrowInto(level.getBlockState(ahead))) level.setBlock(ahead, getGrowIntoState(state, random), UPDATE_ALL);
    }

    /** A head with head or body ahead of it is body now. */
    @Override
    protected BlockState updateShape(BlockState state, LevelAccessor level, BlockPos pos, Direction direction,
                                     BlockPos neighborPos, BlockState neighborState) {
        if (direction == growthDirection && (neighborState.is(this) || neighborState.is(getBodyBlock()))) {
            return getBodyBlock().defaultBlockState();
        }
        return super.updateShape(state, level, pos, direction, neighborPos, neighborState);
    }

    @Override
    public boolean isValidBonemealTarget(LevelReader level, BlockPos pos, BlockState state, BonemealSource source) {
        return canGrowInto(level.getBlockState(pos.relative(growthDirection)));
    }

    @Override
    public boolean isBonemealSuccess(Level level, RandomSource random, BlockPos pos, BlockState state, BonemealSource source) {
        return true;
    }

    @Override
    public void performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state, BonemealSource source) {
        BlockPos at = pos.relative(growthDirection);
        int age = Math.min(state.getValue(AGE) + 1, MAX_AGE);
        int blocks = getBlocksToGrowWhenBonemealed(random);
        for (int i = 0; i < blocks && canGrowInto(level.getBlockState(at)); i++) {
            level.setBlock(at, state.setValue(AGE, age), UPDATE_ALL);
            at = at.relative(growthDirection);
            age = Math.min(age + 1, MAX_AGE);
        }
    }
}

// Stand-in for Minecraft's net.minecraft.world.level.block.LanternBlock: a lantern standing on a block or hanging from one.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class LanternBlock extends Block {
    public static final BooleanProperty HANGING = BlockStateProperties.HANGING;
    private static final VoxelShape STANDING = Block.column(6.0, 0.0, 9.0);
    private static final VoxelShape HANGING_SHAPE = Block.column(6.0, 1.0, 10.0);

    public LanternBlock(Properties properties) {
        super(properties);
        registerDefaultState(stateDefinition.any().setValue(HANGING, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(HANGING);
    }

    /** Hanging when placed against a ceiling (or when it cannot stand). */
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        BlockState hanging = defaultBlockState().setValue(HANGING, true);
        BlockState standing = defaultBlockState();
        BlockState first = context.getClickedFace() == Direction.DOWN ? hanging : standing;
        BlockState second = first == hanging ? standing : hanging;
        if (first.canSurvive(context.getLevel(), context.getClickedPos())) return first;
        return second.canSurvive(context.getLevel(), context.getClickedPos()) ? second : null;
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return state.getValue(HANGING) ? HANGING_SHAPE : STANDING;
    }

    private static Direction attachedDirection(BlockState state) {
        return state.getValue(HANGING) ? Direction.UP : Direction.DOWN;
    }

    @Override
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        BlockState support = level.getBlockState(pos.relative(attachedDirection(state)));
        return !support.isAir() && support.getFluidState().isEmpty();
    }

    @Override
    protected BlockState updateShape(BlockState state, LevelAccessor level, BlockPos pos, Direction direction,
                                     BlockPos neighborPos, BlockState neighborState) {
        return direction == attachedDirection(state) && !state.canSurvive(level, pos) ? Blocks.AIR.defaultBlockState() : state;
    }
}

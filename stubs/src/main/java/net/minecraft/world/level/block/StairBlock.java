// Stand-in for Minecraft's net.minecraft.world.level.block.StairBlock: a stair made from a base block, facing a way, upright or upside down.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class StairBlock extends Block {
    public static final EnumProperty<Direction> FACING = BlockStateProperties.HORIZONTAL_FACING;
    public static final EnumProperty<Half> HALF = BlockStateProperties.HALF;
    protected final BlockState baseState;

    public StairBlock(BlockState baseState, Properties properties) {
        super(properties);
        this.baseState = baseState;
        registerDefaultState(stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(HALF, Half.BOTTOM));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING, HALF);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        boolean top = context.getClickedFace() == Direction.DOWN
                || context.getClickedFace() != Direction.UP && context.getClickLocation().y - context.getClickedPos().getY() > 0.5;
        return defaultBlockState().setValue(FACING, context.getHorizontalDirection()).setValue(HALF, top ? Half.TOP : Half.BOTTOM);
    }

    /** The full half slab, plus the upper (or lower) quarter on the facing side. */
    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        boolean top = state.getValue(HALF) == Half.TOP;
        VoxelShape slab = top ? Block.column(16.0, 8.0, 16.0) : Block.column(16.0, 0.0, 8.0);
        double y1 = top ? 0.0 : 8.0;
        double y2 = top ? 8.0 : 16.0;
        VoxelShape step = switch (state.getValue(FACING)) {
            case SOUTH -> Block.box(0, y1, 8, 16, y2, 16);
            case WEST -> Block.box(0, y1, 0, 8, y2, 16);
            case EAST -> Block.box(8, y1, 0, 16, y2, 16);
            default -> Block.box(0, y1, 0, 16, y2, 8);
        };
        return Shapes.or(slab, step);
    }
}

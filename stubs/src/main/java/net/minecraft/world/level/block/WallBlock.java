// Stand-in for Minecraft's net.minecraft.world.level.block.WallBlock: a wall reaching toward walls, bars, fence gates across its line and full blocks, with a post unless it runs straight through.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.WallSide;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class WallBlock extends Block {
    public static final BooleanProperty UP = BlockStateProperties.UP;
    public static final EnumProperty<WallSide> NORTH = BlockStateProperties.NORTH_WALL;
    public static final EnumProperty<WallSide> EAST = BlockStateProperties.EAST_WALL;
    public static final EnumProperty<WallSide> SOUTH = BlockStateProperties.SOUTH_WALL;
    public static final EnumProperty<WallSide> WEST = BlockStateProperties.WEST_WALL;
    private static final Map<Direction, EnumProperty<WallSide>> PROPERTY_BY_DIRECTION = Map.of(
            Direction.NORTH, NORTH, Direction.EAST, EAST, Direction.SOUTH, SOUTH, Direction.WEST, WEST);

    public WallBlock(Properties properties) {
        super(properties);
        registerDefaultState(stateDefinition.any().setValue(UP, true).setValue(NORTH, WallSide.NONE)
                .setValue(EAST, WallSide.NONE).setValue(SOUTH, WallSide.NONE).setValue(WEST, WallSide.NONE));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(UP, NORTH, EAST, SOUTH, WEST);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        return Block.updateFromNeighbourShapes(defaultBlockState(), context.getLevel(), context.getClickedPos());
    }

    private static boolean connectsTo(BlockState neighbor, BlockGetter level, BlockPos neighborPos, Direction direction) {
        if (neighbor.getBlock() instanceof WallBlock || neighbor.getBlock() instanceof IronBarsBlock) return true;
        if (neighbor.getBlock() instanceof FenceGateBlock) {
            return neighbor.getValue(FenceGateBlock.FACING).getAxis() != direction.getAxis();
        }
        return neighbor.isCollisionShapeFullBlock(level, neighborPos);
    }

    @Override
    protected BlockState updateShape(BlockState state, LevelAccessor level, BlockPos pos, Direction direction,
                                     BlockPos neighborPos, BlockState neighborState) {
        EnumProperty<WallSide> side = PROPERTY_BY_DIRECTION.get(direction);
        if (side != null) {
            state = state.setValue(side, connectsTo(neighborState, level, neighborPos, direction) ? WallSide.LOW : WallSide.NONE);
        }
        boolean north = state.getValue(NORTH) != WallSide.NONE;
        boolean south = state.getValue(SOUTH) != WallSide.NONE;
        boolean east = state.getValue(EAST) != WallSide.NONE;
        boolean west = state.getValue(WEST) != WallSide.NONE;
        boolean straight = north && south && !east && !west || east && west && !north && !south;
        return state.setValue(UP, !straight || !level.getBlockState(pos.above()).isAir());
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return shape(state, 16.0);
    }

    @Override
    protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return shape(state, 24.0);
    }

    private static VoxelShape shape(BlockState state, double top) {
        VoxelShape shape = state.getValue(UP) ? Block.box(4, 0, 4, 12, top, 12) : Shapes.empty();
        if (state.getValue(NORTH) != WallSide.NONE) shape = Shapes.or(shape, Block.box(5, 0, 0, 11, top, 11));
        if (state.getValue(SOUTH) != WallSide.NONE) shape = Shapes.or(shape, Block.box(5, 0, 5, 11, top, 16));
        if (state.getValue(WEST) != WallSide.NONE) shape = Shapes.or(shape, Block.box(0, 0, 5, 11, top, 11));
        if (state.getValue(EAST) != WallSide.NONE) shape = Shapes.or(shape, Block.box(5, 0, 5, 16, top, 11));
        return shape;
    }
}

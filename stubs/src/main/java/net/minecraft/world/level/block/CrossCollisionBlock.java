// Stand-in for Minecraft's net.minecraft.world.level.block.CrossCollisionBlock: a post that reaches toward the four sides it connects to (fences, bars).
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
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class CrossCollisionBlock extends Block {
    public static final BooleanProperty NORTH = BlockStateProperties.NORTH;
    public static final BooleanProperty EAST = BlockStateProperties.EAST;
    public static final BooleanProperty SOUTH = BlockStateProperties.SOUTH;
    public static final BooleanProperty WEST = BlockStateProperties.WEST;
    public static final Map<Direction, BooleanProperty> PROPERTY_BY_DIRECTION = Map.of(
            Direction.NORTH, NORTH, Direction.EAST, EAST, Direction.SOUTH, SOUTH, Direction.WEST, WEST);
    private final double width;
    private final double height;
    private final double collisionHeight;

    protected CrossCollisionBlock(double width, double height, double collisionHeight, Properties properties) {
        super(properties);
        this.width = width;
        this.height = height;
        this.collisionHeight = collisionHeight;
        registerDefaultState(stateDefinition.any().setValue(NORTH, false).setValue(EAST, false).setValue(SOUTH, false)
                .setValue(WEST, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(NORTH, EAST, SOUTH, WEST);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        return Block.updateFromNeighbourShapes(defaultBlockState(), context.getLevel(), context.getClickedPos());
    }

    /** Whether the post reaches toward this neighbour, the side {@code direction} of it. */
    protected abstract boolean connectsTo(BlockState neighbor, BlockGetter level, BlockPos neighborPos, Direction direction);

    @Override
    protected BlockState updateShape(BlockState state, LevelAccessor level, BlockPos pos, Direction direction,
                                     BlockPos neighborPos, BlockState neighborState) {
        BooleanProperty side = PROPERTY_BY_DIRECTION.get(direction);
        return side == null ? state : state.setValue(side, connectsTo(neighborState, level, neighborPos, direction));
    }

    private VoxelShape shape(BlockState state, double top) {
        double min = 8.0 - width / 2.0;
        double max = 8.0 + width / 2.0;
        VoxelShape shape = Block.box(min, 0, min, max, top, max);
        if (state.getValue(NORTH)) shape = Shapes.or(shape, Block.box(min, 0, 0, max, top, min));
        if (state.getValue(SOUTH)) shape = Shapes.or(shape, Block.box(min, 0, max, max, top, 16));
        if (state.getValue(WEST)) shape = Shapes.or(shape, Block.box(0, 0, min, min, top, max));
        if (state.getValue(EAST)) shape = Shapes.or(shape, Block.box(max, 0, min, 16, top, max));
        return shape;
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return shape(state, height);
    }

    @Override
    protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return hasCollision ? shape(state, collisionHeight) : Shapes.empty();
    }
}

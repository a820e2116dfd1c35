// Stand-in for Minecraft's net.minecraft.world.level.block.VineBlock: a vine on the faces of the blocks around it (or a vine above); it loses faces whose support goes and creeps downward on random ticks.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class VineBlock extends Block {
    public static final BooleanProperty UP = BlockStateProperties.UP;
    public static final BooleanProperty NORTH = BlockStateProperties.NORTH;
    public static final BooleanProperty EAST = BlockStateProperties.EAST;
    public static final BooleanProperty SOUTH = BlockStateProperties.SOUTH;
    public static final BooleanProperty WEST = BlockStateProperties.WEST;
    public static final Map<Direction, BooleanProperty> PROPERTY_BY_DIRECTION = Map.of(
            Direction.UP, UP, Direction.NORTH, NORTH, Direction.EAST, EAST, Direction.SOUTH, SOUTH, Direction.WEST, WEST);
    private static final Map<Direction, VoxelShape> SHAPES = Map.of(
            Direction.UP, Block.box(0, 15, 0, 16, 16, 16), Direction.NORTH, Block.box(0, 0, 0, 16, 16, 1),
            Direction.SOUTH, Block.box(0, 0, 15, 16, 16, 16), Direction.WEST, Block.box(0, 0, 0, 1, 16, 16),
            Direction.EAST, Block.box(15, 0, 0, 16, 16, 16));

    public VineBlock(Properties properties) {
        super(properties);
        registerDefaultState(stateDefinition.any().setValue(UP, false).setValue(NORTH, false).setValue(EAST, false)
                .setValue(SOUTH, false).setValue(WEST, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(UP, NORTH, EAST, SOUTH, WEST);
    }

    /** Adds the face against the clicked block to a vine already there. */
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        BlockState existing = context.getLevel().getBlockState(context.getClickedPos());
        BlockState state = existing.is(this) ? existing : defaultBlockState();
        Direction face = context.getClickedFace().getOpposite();
        if (face == Direction.DOWN) return null;
        BlockState placed = state.setValue(getPropertyForFace(face), true);
        return canSupportAtFace(context.getLevel(), context.getClickedPos(), face) ? placed : null;
    }

    public static BooleanProperty getPropertyForFace(Direction face) {
        BooleanProperty property = PROPERTY_BY_DIRECTION.get(face);
        if (property == null) throw new IllegalArgumentException("Vines have no face " + face);
        return property;
    }

    /** Whether the block at neighborPos (the vine's side {@code direction}) has a full face to hold a vine. */
    public static boolean isAcceptableNeighbour(BlockGetter level, BlockPos neighborPos, Direction direction) {
        return level.getBlockState(neighborPos).isCollisionShapeFullBlock(level, neighborPos);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        VoxelShape shape = Shapes.empty();
        for (Map.Entry<Direction, BooleanProperty> face : PROPERTY_BY_DIRECTION.entrySet()) {
            if (state.getValue(face.getValue())) shape = Shapes.or(shape, SHAPES.get(face.getKey()));
        }
        return shape;
    }

    private static boolean hasFaces(BlockState state) {
        return PROPERTY_BY_DIRECTION.values().stream().anyMatch(state::getValue);
    }

    private boolean canSupportAtFace(BlockGetter level, BlockPos pos, Direction direction) {
        if (isAcceptableNeighbour(level, pos.relative(direction), direction)) return true;
        if (direction == Direction.UP) return false;
        BlockState above = level.getBlockState(pos.above());
        return above.is(this) && above.getValue(getPropertyForFace(direction));
    }

    /** The state keeping only the faces that are still held. */
    private BlockState getUpdatedState(BlockState state, BlockGetter level, BlockPos pos) {
        for (Map.Entry<Direction, BooleanProperty> face : PROPERTY_BY_DIRECTION.entrySet()) {
            if (state.getValue(face.getValue()) && !canSupportAtFace(level, pos, face.getKey())) {
                state = state.setValue(face.getValue(), false);
            }
        }
        return state;
    }

    @Override
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        return hasFaces(getUpdatedState(state, level, pos));
    }

    @Override
    protected BlockState updateShape(BlockState state, LevelAccessor level, BlockPos pos, Direction direction,
                                     BlockPos neighborPos, BlockState neighborState) {
        if (direction == Direction.DOWN) return state;
        BlockState updated = getUpdatedState(state, level, pos);
        return hasFaces(updated) ? updated : Blocks.AIR.defaultBlockState();
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (random.nextInt(4) != 0) return;
        BlockPos below = pos.below();
        if (!level.getBlockState(below).isAir()) return;
        BlockState grown = defaultBlockState();
        for (Direction side : Direction.Plane.HORIZONTAL) {
            BooleanProperty property = getPropertyForFace(side);
            if (state.getValue(property) && random.nextBoolean()) grown = grown.setValue(property, true);
        }
        if (hasFaces(grown)) level.setBlock(below, grown, UPDATE_CLIENTS);
    }
}

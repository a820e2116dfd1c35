// Stand-in for Minecraft's net.minecraft.world.level.block.VineBlock: a vine.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public class VineBlock extends Block {
    public static final BooleanProperty UP = BlockStateProperties.UP;
    public static final BooleanProperty NORTH = BlockStateProperties.NORTH;
    public static final BooleanProperty EAST = BlockStateProperties.EAST;
    public static final BooleanProperty SOUTH = BlockStateProperties.SOUTH;
    public static final BooleanProperty WEST = BlockStateProperties.WEST;

    public VineBlock(Properties properties) { super(properties); }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(UP, NORTH, EAST, SOUTH, WEST); }

    public static BooleanProperty getPropertyForFace(Direction face) {
        return switch (face) {
            case UP -> UP;
            case NORTH -> NORTH;
            case EAST -> EAST;
            case SOUTH -> SOUTH;
            case WEST -> WEST;
            // Down throws here, while Minecraft's face map has no down entry and gives null.
            case DOWN -> throw new IllegalArgumentException("Vines have no face down");
        };
    }

    /** Whether the block at neighborPos (the vine's side direction) has a full face to hold a vine. */
    public static boolean isAcceptableNeighbour(BlockGetter level, BlockPos neighborPos, Direction direction) {
        // Ignores direction and asks for a full-block collision shape, while Minecraft tests only
        // the facing side of the support shape.
        return level.getBlockState(neighborPos).isCollisionShapeFullBlock(level, neighborPos);
    }
}

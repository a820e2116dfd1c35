package com.renradex.world;

import com.renradex.block.SiftPortalBlock;
import com.renradex.registry.ModBlocks;
import com.renradex.registry.ModTags;

import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The inside of a Sift portal frame: a rectangle of at least 2 wide by 3 high
 * (at most 21 by 21) in one vertical plane, walled on all four sides by
 * {@code #renradex:sift_portal_frame} blocks (corners not needed).
 */
public final class SiftPortalShape {
    private static final int MIN_WIDTH = 2;
    private static final int MIN_HEIGHT = 3;
    private static final int MAX_SIZE = 21;

    private final Direction.Axis axis;
    private final BlockPos bottomLeft;
    private final int width;
    private final int height;

    private SiftPortalShape(Direction.Axis axis, BlockPos bottomLeft, int width, int height) {
        this.axis = axis;
        this.bottomLeft = bottomLeft;
        this.width = width;
        this.height = height;
    }

    /** An empty frame around pos, in the preferred plane first, then in the other. */
    public static Optional<SiftPortalShape> findEmptyPortalShape(Level level, BlockPos pos, Direction.Axis preferredAxis) {
        Direction.Axis other = preferredAxis == Direction.Axis.X ? Direction.Axis.Z : Direction.Axis.X;
        return find(level, pos, preferredAxis, BlockState::isAir)
                .or(() -> find(level, pos, other, BlockState::isAir));
    }

    /** The whole, filled portal around pos in the axis' plane; empty once its frame or filling is broken. */
    public static Optional<SiftPortalShape> findPortalShape(BlockGetter level, BlockPos pos, Direction.Axis axis) {
        return find(level, pos, axis, state -> state.getBlock() instanceof SiftPortalBlock);
    }

    /** Fills the inside with portal blocks facing the frame's plane. */
    public void createPortalBlocks(Level level) {
        BlockState portal = ModBlocks.SIFT_PORTAL.get().defaultBlockState().setValue(SiftPortalBlock.AXIS, axis);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                level.setBlock(at(bottomLeft, axis, x, y), portal, Block.UPDATE_CLIENTS | Block.UPDATE_KNOWN_SHAPE);
            }
        }
    }

    private static Optional<SiftPortalShape> find(BlockGetter level, BlockPos pos, Direction.Axis axis,
                                                  Predicate<BlockState> inside) {
        if (!inside.test(level.getBlockState(pos))) {
            return Optional.empty();
        }
        // Down to the bottom row, then along it to the left end.
        BlockPos corner = pos;
        for (int i = 0; i < MAX_SIZE && inside.test(level.getBlockState(corner.below())); i++) {
            corner = corner.below();
        }
        for (int i = 0; i < MAX_SIZE && inside.test(level.getBlockState(at(corner, axis, -1, 0))); i++) {
            corner = at(corner, axis, -1, 0);
        }
        int width = 0;
        while (width <= MAX_SIZE && inside.test(level.getBlockState(at(corner, axis, width, 0)))) {
            width++;
        }
        int height = 0;
        while (height <= MAX_SIZE && inside.test(level.getBlockState(at(corner, axis, 0, height)))) {
            height++;
        }
        if (width < MIN_WIDTH || width > MAX_SIZE || height < MIN_HEIGHT || height > MAX_SIZE) {
            return Optional.empty();
        }
        // The whole rectangle inside, the frame around it.
        for (int y = -1; y <= height; y++) {
            for (int x = -1; x <= width; x++) {
                boolean wallX = x == -1 || x == width;
                boolean wallY = y == -1 || y == height;
                if (wallX && wallY) {
                    continue;
                }
                BlockState state = level.getBlockState(at(corner, axis, x, y));
                if (wallX || wallY ? !state.is(ModTags.Blocks.SIFT_PORTAL_FRAME) : !inside.test(state)) {
                    return Optional.empty();
                }
            }
        }
        return Optional.of(new SiftPortalShape(axis, corner, width, height));
    }

    /** The position x along the plane's axis and y up from origin. */
    private static BlockPos at(BlockPos origin, Direction.Axis axis, int x, int y) {
        return axis == Direction.Axis.X ? origin.offset(x, y, 0) : origin.offset(0, y, x);
    }
}

package com.renradex.world.feature;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.renradex.registry.ModBlocks;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;

/**
 * A pool of <strong>shimmerwater</strong> sunk flush into flat ground.
 *
 * <ul>
 *   <li><strong>Prismatic pool</strong>: a bowl deepening toward the centre, floored with prism
 *       sinter and prism sand and ringed with a prism sinter rim.</li>
 *   <li><strong>Marsh pool</strong>: a shallow pool floored and rimmed with sift dirt, refused
 *       anywhere near existing fluid.</li>
 * </ul>
 *
 * <p>Starcane is planted on rim cells next to the water.
 */
public record PrismaticPoolFeature(int minRadius, int maxRadius, boolean marsh)
        implements Feature {

    /**
     * Both radii are 2 to 10, and nothing forces min_radius to be at most max_radius. marsh
     * defaults to false.
     */
    public static final MapCodec<PrismaticPoolFeature> CODEC = RecordCodecBuilder.mapCodec(instance -> instance
            .group(
                    Codec.intRange(2, 10).fieldOf("min_radius").forGetter(PrismaticPoolFeature::minRadius),
                    Codec.intRange(2, 10).fieldOf("max_radius").forGetter(PrismaticPoolFeature::maxRadius),
                    Codec.BOOL.optionalFieldOf("marsh", false).forGetter(PrismaticPoolFeature::marsh))
            .apply(instance, PrismaticPoolFeature::new));

    @Override
    public MapCodec<PrismaticPoolFeature> codec() {
        return CODEC;
    }

    @Override
    public boolean place(WorldGenLevel level, ChunkGenerator generator, RandomSource random, BlockPos origin) {
        // Radius 3..5 gives 3, 4 or 5. If the min exceeds the max, the bound clamps to 1 and the
        // min is always used.
        int radius = minRadius + random.nextInt(Math.max(1, maxRadius - minRadius + 1));

        // Skip if a structure holds a reference in any chunk at the pool's corners.
        for (int[] corner : new int[][] {
                {-radius - 1, -radius - 1}, {radius + 1, -radius - 1},
                {-radius - 1, radius + 1}, {radius + 1, radius + 1}}) {
            // These are the corners of the whole grid. The grid is at most 23 blocks wide, so it
            // spans at most two chunks per axis and four corners reach every chunk it touches.
            if (!level.getChunk(origin.offset(corner[0], 0, corner[1])).getAllReferences().isEmpty()) {
                return false;
            }
        }

        // --- Flatness test: the rim must stay within one block of the centre, or we skip. ---
        int cy = level.getHeight(Heightmap.Types.WORLD_SURFACE_WG, origin.getX(), origin.getZ());
        // Only four axis points at the radius are sampled, so ground between them may still be
        // uneven.
        for (int[] dir : new int[][] {{radius, 0}, {-radius, 0}, {0, radius}, {0, -radius}}) {
            int ry = level.getHeight(Heightmap.Types.WORLD_SURFACE_WG, origin.getX() + dir[0], origin.getZ() + dir[1]);
            if (Math.abs(ry - cy) > 1) {
                return false;
            }
        }

        // The heightmap gives the first free block above the surface, so the water line is the
        // surface block itself.
        int topY = cy - 1;
        // A marsh pool must not touch any existing fluid around its footprint.
        BlockPos.MutableBlockPos probe = new BlockPos.MutableBlockPos();
        // Scans two blocks past the radius, from one below to one above the water line. Radius 3
        // means 11 by 11 by 3 blocks.
        if (marsh) {
            for (int lx = -radius - 2; lx <= radius + 2; lx++) {
                for (int lz = -radius - 2; lz <= radius + 2; lz++) {
                    for (int y = topY - 1; y <= topY + 1; y++) {
                        if (!level.getFluidState(probe.set(origin.getX() + lx, y, origin.getZ() + lz)).isEmpty()) {
                            return false;
                        }
                    }
                }
            }
        }

        BlockState water = ModBlocks.SHIMMERWATER.get().defaultBlockState();
        BlockState sinter = ModBlocks.PRISM_SINTER.get().defaultBlockState();
        BlockState floor = ModBlocks.PRISM_SAND.get().defaultBlockState();
        BlockState marshFloor = ModBlocks.SIFT_DIRT.get().defaultBlockState();
        BlockState air = Blocks.AIR.defaultBlockState();
        BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();

        // A disc with a little random jitter, so the shoreline is not a perfect circle.
        int r1 = radius + 1;
        int size = r1 * 2 + 1;
        double[][] dist = new double[size][size];
        boolean[][] basin = new boolean[size][size];
        for (int dx = 0; dx < size; dx++) {
            for (int dz = 0; dz < size; dz++) {
                double ox = dx - r1, oz = dz - r1;
                // The jitter only ever adds, so it can only shrink the basin. With radius 3, a
                // cell 2.8 out is water only if its jitter is at most 0.2.
                dist[dx][dz] = Math.sqrt(ox * ox + oz * oz) + random.nextDouble() * 0.4;
                // The outermost ring of the grid is never basin, so every basin cell has room for a rim.
                basin[dx][dz] = dx > 0 && dz > 0 && dx < size - 1 && dz < size - 1 && dist[dx][dz] <= radius;
            }
        }

        // --- Carve the basin and build the rim on dry cells touching it. ---
        List<BlockPos> rimCells = new ArrayList<>();
        BlockState seal = marsh ? marshFloor : sinter;
        for (int dx = 0; dx < size; dx++) {
            for (int dz = 0; dz < size; dz++) {
                int wx = origin.getX() + dx - r1;
                int wz = origin.getZ() + dz - r1;
                if (!basin[dx][dz]) {
                    // Diagonal neighbours count, so the rim closes corners between basin cells.
                    // The bounds check keeps the outer ring inside the arrays.
                    boolean touchesWater = false;
                    for (int ox = -1; ox <= 1; ox++) {
                        for (int oz = -1; oz <= 1; oz++) {
                            int nx = dx + ox;
                            int nz = dz + oz;
                            touchesWater |= nx >= 0 && nz >= 0 && nx < size && nz < size && basin[nx][nz];
                        }
                    }
                    if (touchesWater) {
                        cursor.set(wx, topY, wz);
                        // A marsh rim only fills non-solid blocks and keeps existing ground. Other
                        // pools always lay sinter and raise it one block where replaceable.
                        if (marsh) {
                            if (!level.getBlockState(cursor).isSolid()) {
                                level.setBlock(cursor, marshFloor, Block.UPDATE_CLIENTS);
                            }
                        } else {
                            level.setBlock(cursor, sinter, Block.UPDATE_CLIENTS);
                            cursor.set(wx, topY + 1, wz);
                            if (level.getBlockState(cursor).canBeReplaced()) {
                                level.setBlock(cursor, sinter, Block.UPDATE_CLIENTS);
                            }
                            // clear replaceable blocks above the raised rim
                            for (int y = topY + 2; y <= topY + 3; y++) {
                                cursor.set(wx, y, wz);
                                if (level.getBlockState(cursor).canBeReplaced()) {
                                    level.setBlock(cursor, air, Block.UPDATE_CLIENTS);
                                }
                            }
                        }
                        // Recorded at the water line, where sideways neighbours can be water.
                        rimCells.add(new BlockPos(wx, topY, wz));
                        sealBelow(level, cursor, wx, topY - 1, wz, seal);
                    }
                } else {
                    // The bowl deepens toward the centre; a marsh pool is one or two blocks deep.
                    int depth = marsh ? 1 + (dist[dx][dz] < radius * 0.5 ? 1 : 0)
                            : 1 + (int) Math.round((1.0 - dist[dx][dz] / radius) * 2.5);
                    for (int y = topY + 1; y <= topY + 4; y++) {
                        cursor.set(wx, y, wz);
                        level.setBlock(cursor, air, Block.UPDATE_CLIENTS);
                    }
                    // Non-marsh depth runs from 1 + round(2.5) = 4 at the centre down to 1 at the
                    // radius. Marsh depth is 2 inside half the radius and 1 elsewhere.
                    for (int y = topY; y > topY - depth; y--) {
                        cursor.set(wx, y, wz);
                        level.setBlock(cursor, water, Block.UPDATE_CLIENTS);
                    }
                    cursor.set(wx, topY - depth, wz);
                    // Non-marsh floors alternate by the whole part of the jittered distance,
                    // making rings: 2.3 gives sinter, 3.1 gives prism sand.
                    level.setBlock(cursor, marsh ? marshFloor : (int) dist[dx][dz] % 2 == 0 ? sinter : floor,
                            Block.UPDATE_CLIENTS);
                    sealBelow(level, cursor, wx, topY - depth - 1, wz, seal);
                }
            }
        }

        // Starcane on rim cells that border the shimmerwater.
        BlockState cane = ModBlocks.STARCANE.get().defaultBlockState();
        for (BlockPos rimBlock : rimCells) {
            // Chance is 1 in 2 for a marsh and 1 in 4 otherwise, and the block two above must be
            // empty.
            if (random.nextInt(marsh ? 2 : 4) != 0 || !level.isEmptyBlock(rimBlock.above(2))) {
                continue;
            }
            boolean wet = false;
            // Only the four sides count, so a cell touching water only diagonally gets no cane.
            for (Direction n : Direction.Plane.HORIZONTAL) {
                wet |= level.getBlockState(rimBlock.relative(n)).is(ModBlocks.SHIMMERWATER.get());
            }
            if (!wet) {
                continue;
            }
            int height = 1 + random.nextInt(3);
            for (int i = 1; i <= height; i++) {
                level.setBlock(rimBlock.above(i), cane, Block.UPDATE_CLIENTS);
            }
        }
        return true;
    }

    /**
     * Fills non-solid blocks up to six deep below a column with the seal block, stopping at fluid
     * or at solid ground other than prism sand.
     */
    private static void sealBelow(WorldGenLevel level, BlockPos.MutableBlockPos cursor, int wx, int top, int wz,
                                  BlockState seal) {
        // Covers six blocks, from top down to top - 5. Prism sand is passed over unchanged, and
        // fluid ends the seal.
        for (int y = top; y >= top - 5; y--) {
            cursor.set(wx, y, wz);
            BlockState sub = level.getBlockState(cursor);
            if (!sub.getFluidState().isEmpty() || (sub.isSolid() && !sub.is(ModBlocks.PRISM_SAND.get()))) {
                return;
            }
            if (!sub.isSolid()) {
                level.setBlock(cursor, seal, Block.UPDATE_CLIENTS);
            }
        }
    }
}

package com.renradex.world.structure;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.renradex.registry.ModBlocks;
import com.renradex.registry.ModStructureTypes;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pieces.PiecesContainer;

/**
 * Wraps the island generator: once the island has been placed, scans its
 * footprint for sky lift anchors and raises a beam from the ground below the
 * island up to each anchor.
 */
public class SkyLiftStructure extends Structure {

    public static final MapCodec<SkyLiftStructure> CODEC = RecordCodecBuilder.<SkyLiftStructure>mapCodec(i ->
            i.group(settingsCodec(i),
                    Structure.DIRECT_CODEC.fieldOf("structure").forGetter(s -> s.structure))
                    .apply(i, SkyLiftStructure::new));

    /**
     * Anchors below this Y only get a floor block.
     */
    private static final int ISLAND_MIN_Y = 160;
    /**
     * Least gap, in blocks, between the island underside and the ground for a beam to be raised.
     */
    private static final int MIN_DROP = 12;

    private final Structure structure;

    public SkyLiftStructure(StructureSettings settings, Structure structure) {
        super(settings);
        this.structure = structure;
    }

    @Override
    protected Optional<GenerationStub> findGenerationPoint(GenerationContext context) {
        return this.structure.findValidGenerationPoint(context);
    }

    @Override
    public void afterPlace(WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator,
                           RandomSource random, BoundingBox chunkBox, ChunkPos chunkPos, PiecesContainer pieces) {
        // The wrapped structure's own post-placement work runs before the anchor scan.
        this.structure.afterPlace(level, structureManager, generator, random, chunkBox, chunkPos, pieces);
        BlockPos.MutableBlockPos p = new BlockPos.MutableBlockPos();
        for (StructurePiece piece : pieces.pieces()) {
            BoundingBox box = piece.getBoundingBox();
            // afterPlace runs once per chunk, so only this chunk's columns of each piece are
            // scanned.
            if (!box.intersects(chunkBox)) {
                continue;
            }
            int minX = Math.max(box.minX(), chunkBox.minX());
            int maxX = Math.min(box.maxX(), chunkBox.maxX());
            int minZ = Math.max(box.minZ(), chunkBox.minZ());
            int maxZ = Math.min(box.maxZ(), chunkBox.maxZ());
            for (int x = minX; x <= maxX; x++) {
                for (int z = minZ; z <= maxZ; z++) {
                    for (int y = box.minY(); y <= box.maxY(); y++) {
                        if (level.getBlockState(p.set(x, y, z)).is(ModBlocks.SKY_LIFT_ANCHOR.get())) {
                            // Copied because p keeps moving. raise always overwrites the anchor,
                            // so the upward scan will not find it again.
                            raise(level, p.immutable());
                        }
                    }
                }
            }
        }
    }

    /** Raises a beam from the ground below the island up to the anchor block
     *  and lights a pad at its foot; otherwise seats a plain floor block at the anchor. */
    public static boolean raise(WorldGenLevel level, BlockPos anchor) {
        Block polished = ModBlocks.POLISHED_SIFTSTONE.get();
        BlockPos.MutableBlockPos p = anchor.mutable().move(Direction.DOWN);
        // Descent stops two blocks above the world floor; ending there means no ground was found.
        int minY = level.getMinY() + 2;
        // descend through the island body below the anchor
        while (p.getY() > minY && !open(level.getBlockState(p))) {
            p.move(Direction.DOWN);
        }
        // the bottom of the island - where floating rock meets the open air
        int bottomOfIsland = p.getY();
        // drop through the open air below to the next solid block
        while (p.getY() > minY && open(level.getBlockState(p))) {
            p.move(Direction.DOWN);
        }
        // still high up: this is another floating layer, so pass through it as well
        while (p.getY() >= 170 && p.getY() > minY) {
            while (p.getY() > minY && !open(level.getBlockState(p))) {
                p.move(Direction.DOWN);
            }
            while (p.getY() > minY && open(level.getBlockState(p))) {
                p.move(Direction.DOWN);
            }
        }
        // anchor too low, drop too short or no ground found: just seat a floor block
        if (anchor.getY() < ISLAND_MIN_Y || bottomOfIsland - p.getY() < MIN_DROP || p.getY() <= minY) {
            // UPDATE_CLIENTS sends the change to clients without neighbour updates.
            level.setBlock(anchor, polished.defaultBlockState(), Block.UPDATE_CLIENTS);
            return false;
        }
        // ground is the first non-open block, so the pad replaces it, even when that block holds a
        // fluid.
        int ground = p.getY();
        BlockState fill = ModBlocks.CHISELED_SIFTSTONE_BRICKS.get().defaultBlockState();
        // pad: lay the 3x3 footprint, clear the space above it and put the polished block in the centre
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                level.setBlock(p.set(anchor.getX() + dx, ground, anchor.getZ() + dz),
                        dx == 0 && dz == 0 ? polished.defaultBlockState() : fill, Block.UPDATE_CLIENTS);
                for (int y = 1; y <= 3; y++) {
                    // Only non-air blocks are rewritten, leaving three blocks of headroom over the
                    // pad.
                    if (!level.getBlockState(p.set(anchor.getX() + dx, ground + y, anchor.getZ() + dz)).isAir()) {
                        level.setBlock(p, Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS);
                    }
                }
            }
        }
        // four crystal blocks topped with lanterns at the corners of the pad
        for (int[] off : new int[][]{{-2, -2}, {2, -2}, {-2, 2}, {2, 2}}) {
            level.setBlock(p.set(anchor.getX() + off[0], ground, anchor.getZ() + off[1]), fill, Block.UPDATE_CLIENTS);
            level.setBlock(p.set(anchor.getX() + off[0], ground + 1, anchor.getZ() + off[1]),
                    ModBlocks.SIFT_CRYSTAL_BLOCK.get().defaultBlockState(), Block.UPDATE_CLIENTS);
            level.setBlock(p.set(anchor.getX() + off[0], ground + 2, anchor.getZ() + off[1]),
                    ModBlocks.GLIMMER_LANTERN.get().defaultBlockState(), Block.UPDATE_CLIENTS);
        }
        // the beam itself
        BlockState beam = ModBlocks.SKY_LIFT_BEAM.get().defaultBlockState();
        // The beam runs from ground+1 up to and including the anchor, so it replaces the anchor;
        // ground 120 and anchor 200 give 80 beam blocks.
        for (int y = ground + 1; y <= anchor.getY(); y++) {
            level.setBlock(p.set(anchor.getX(), y, anchor.getZ()), beam, Block.UPDATE_CLIENTS);
        }
        return true;
    }

    private static boolean open(BlockState state) {
        // && binds tighter than ||, so the fluid test applies only to replaceable blocks:
        // waterlogged leaves still count as open, a water source does not.
        return state.isAir() || state.is(BlockTags.LEAVES) || state.is(BlockTags.LOGS)
                || state.canBeReplaced() && state.getFluidState().isEmpty();
    }

    @Override
    public StructureType<?> type() {
        return ModStructureTypes.SKY_LIFT.get();
    }
}

// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.StructureStart: a structure started in a
// chunk, with its pieces.
package net.minecraft.world.level.levelgen.structure;

import java.util.List;

import org.jspecify.annotations.Nullable;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.pieces.PiecesContainer;

public final class StructureStart {
    /** What a chunk gets when the structure does not start there. */
    public static final StructureStart INVALID_START = new StructureStart(null, new ChunkPos(0, 0), new PiecesContainer(List.of()));

    private final @Nullable Structure structure;
    private final ChunkPos chunkPos;
    private final PiecesContainer pieces;

    public StructureStart(@Nullable Structure structure, ChunkPos chunkPos, PiecesContainer pieces) {
        this.structure = structure;
        this.chunkPos = chunkPos;
        this.pieces = pieces;
    }

    public boolean isValid() {
        return !pieces.isEmpty();
    }

    public BoundingBox getBoundingBox() {
        return pieces.calculateBoundingBox();
    }

    public @Nullable Structure getStructure() {
        return structure;
    }

    public ChunkPos getChunkPos() {
        return chunkPos;
    }

    public PiecesContainer getPieces() {
        return pieces;
    }

    /** Builds the pieces' parts inside chunkBox, then lets the structure finish that chunk ({@link Structure#afterPlace}). */
    public void placeInChunk(WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator,
                             RandomSource random, BoundingBox chunkBox, ChunkPos chunkPos) {
        if (!isValid()) return;
        BoundingBox first = pieces.pieces().getFirst().getBoundingBox();
        net.minecraft.core.BlockPos pivot = new net.minecraft.core.BlockPos(first.getCenter().getX(), first.minY(), first.getCenter().getZ());
        for (StructurePiece piece : pieces.pieces()) {
            if (piece.getBoundingBox().intersects(chunkBox)) {
                piece.postProcess(level, structureManager, generator, random, chunkBox, chunkPos, pivot);
            }
        }
        structure.afterPlace(level, structureManager, generator, random, chunkBox, chunkPos, pieces);
    }
}

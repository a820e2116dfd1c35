// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.StructureStart: a structure started in a chunk.
package net.minecraft.world.level.levelgen.structure;

import java.util.List;

import net.minecraft.world.level.*;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.pieces.PiecesContainer;

public record StructureStart(Structure structure, ChunkPos chunkPos, PiecesContainer pieces) {
    public static final StructureStart INVALID_START = new StructureStart(null, new ChunkPos(0, 0), new PiecesContainer(List.of()));
    public boolean isValid() { return !pieces.pieces().isEmpty(); }
    public BoundingBox getBoundingBox() { return pieces.calculateBoundingBox(); }

    /** Builds the pieces' parts inside chunkBox, then lets the structure finish that chunk ({@link Structure#afterPlace}). */
    public void placeInChunk(WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator,
                             net.minecraft.util.RandomSource random, BoundingBox chunkBox, ChunkPos chunkPos) {
        for (StructurePiece piece : pieces.pieces()) {
            if (piece.getBoundingBox().intersects(chunkBox)) {
                // The pivot here is the centre of all pieces' box; Minecraft uses the first
                // piece's box centre at that box's lowest y.
                piece.postProcess(level, structureManager, generator, random, chunkBox, chunkPos, getBoundingBox().getCenter());
            }
        }
        structure.afterPlace(level, structureManager, generator, random, chunkBox, chunkPos, pieces);
    }
}

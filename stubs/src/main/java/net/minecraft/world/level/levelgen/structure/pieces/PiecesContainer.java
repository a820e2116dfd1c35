// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.pieces.PiecesContainer: a structure start's pieces.
package net.minecraft.world.level.levelgen.structure.pieces;

import net.minecraft.world.level.levelgen.structure.*;

/**
 * Empty pieces throw NoSuchElementException here, where Minecraft throws IllegalStateException.
 */
public record PiecesContainer(java.util.List<StructurePiece> pieces) {
    public BoundingBox calculateBoundingBox() {
        BoundingBox box = pieces.getFirst().getBoundingBox();
        for (StructurePiece piece : pieces) {
            BoundingBox b = piece.getBoundingBox();
            box = new BoundingBox(Math.min(box.minX(), b.minX()), Math.min(box.minY(), b.minY()), Math.min(box.minZ(), b.minZ()),
                    Math.max(box.maxX(), b.maxX()), Math.max(box.maxY(), b.maxY()), Math.max(box.maxZ(), b.maxZ()));
        }
        return box;
    }
}

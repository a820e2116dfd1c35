// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder.
package net.minecraft.world.level.levelgen.structure.pieces;

import java.util.*;

import net.minecraft.world.level.levelgen.structure.*;

public class StructurePiecesBuilder {
    private final List<StructurePiece> pieces = new ArrayList<>();
    public void addPiece(StructurePiece piece) { pieces.add(piece); }
    public boolean isEmpty() { return pieces.isEmpty(); }
    public BoundingBox getBoundingBox() { return build().calculateBoundingBox(); }
    public PiecesContainer build() { return new PiecesContainer(List.copyOf(pieces)); }
}

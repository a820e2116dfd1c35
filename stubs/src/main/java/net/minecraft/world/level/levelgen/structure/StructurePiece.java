// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.StructurePiece: a part of a structure.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.*;
import net.minecraft.world.level.chunk.ChunkGenerator;

public abstract class StructurePiece {
    protected BoundingBox boundingBox;
    protected StructurePiece(BoundingBox boundingBox) { this.boundingBox = boundingBox; }
    public BoundingBox getBoundingBox() { return boundingBox; }

    public abstract void postProcess(WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator,
                                     RandomSource random, BoundingBox chunkBox, ChunkPos chunkPos, BlockPos pivot);
}

// Stand-in for Minecraft's net.minecraft.world.level.chunk.status.ChunkStatus: how far a chunk has been generated.
// The stand-in's chunks have their blocks from the start (the flat terrain); the steps it really runs are the
// structure starts and the references to them.
package net.minecraft.world.level.chunk.status;

public enum ChunkStatus {
    EMPTY, STRUCTURE_STARTS, STRUCTURE_REFERENCES, FEATURES, FULL;

    public boolean isOrAfter(ChunkStatus other) {
        return ordinal() >= other.ordinal();
    }
}

// Stand-in for Minecraft's net.minecraft.world.level.chunk.status.ChunkStatus: the generation steps a chunk went through.
package net.minecraft.world.level.chunk.status;

public enum ChunkStatus {
    EMPTY, STRUCTURE_STARTS, STRUCTURE_REFERENCES, FEATURES
}

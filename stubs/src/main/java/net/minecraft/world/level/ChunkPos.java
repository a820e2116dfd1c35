// Stand-in for Minecraft's net.minecraft.world.level.ChunkPos: a chunk's column coordinates.
package net.minecraft.world.level;

public record ChunkPos(int x, int z) {
    /** The chunk as one long: x in the low 32 bits, z in the high ones. */
    public long toLong() { return (x & 0xFFFFFFFFL) | ((long) z << 32); }
    public int getMinBlockX() { return x << 4; }
    public int getMinBlockZ() { return z << 4; }
}

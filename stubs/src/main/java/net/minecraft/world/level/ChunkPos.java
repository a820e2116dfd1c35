// Stand-in for Minecraft's net.minecraft.world.level.ChunkPos: a chunk's column coordinates.
package net.minecraft.world.level;

public record ChunkPos(int x, int z) {
    public int getMinBlockX() {
        return x << 4;
    }

    public int getMinBlockZ() {
        return z << 4;
    }
}

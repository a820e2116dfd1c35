// Stand-in for Minecraft's net.minecraft.world.level.chunk.ChunkAccess: a 16x16 column's structure data (its
// blocks live in the level).
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.ChunkPos;

public class ChunkAccess {
    private final ChunkPos pos;

    public ChunkAccess(int chunkX, int chunkZ) {
        this.pos = new ChunkPos(chunkX, chunkZ);
    }

    public ChunkPos getPos() {
        return pos;
    }
}

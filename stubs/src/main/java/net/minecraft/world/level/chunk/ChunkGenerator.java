// Stand-in for Minecraft's net.minecraft.world.level.chunk.ChunkGenerator: reads the terrain from the level's blocks.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.*;
import net.minecraft.world.level.levelgen.*;

public class ChunkGenerator {
    private final LevelReader terrain;
    public ChunkGenerator(LevelReader terrain) { this.terrain = terrain; }

    public int getFirstOccupiedHeight(int x, int z, Heightmap.Types type, LevelHeightAccessor height, RandomState randomState) {
        return terrain.getHeight(type, x, z) - 1;
    }

    public NoiseColumn getBaseColumn(int x, int z, LevelHeightAccessor height, RandomState randomState) {
        return new NoiseColumn(terrain, x, z);
    }
}

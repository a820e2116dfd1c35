// Stand-in for Minecraft's net.minecraft.world.level.chunk.ChunkGenerator: reads the terrain from the level's blocks.
package net.minecraft.world.level.chunk;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.*;

/** A flat generator of one biome. */
public class ChunkGenerator {
    private final LevelReader terrain;
    private final Identifier biome;

    public ChunkGenerator(LevelReader terrain, Identifier biome) {
        this.terrain = terrain;
        this.biome = biome;
    }

    public Identifier getBiome() { return biome; }

    public int getFirstOccupiedHeight(int x, int z, Heightmap.Types type, LevelHeightAccessor height, RandomState randomState) {
        return terrain.getHeight(type, x, z) - 1;
    }

    public NoiseColumn getBaseColumn(int x, int z, LevelHeightAccessor height, RandomState randomState) {
        return new NoiseColumn(terrain, x, z);
    }

    /** The biome's placed features, step by step, from the chunk's lowest corner, each with a random seeded by chunk, step and index. */
    public void applyBiomeDecoration(WorldGenLevel level, ChunkAccess chunk) {
        Biome data = level.getLevel().registryAccess().lookupOrThrow(Registries.BIOME).getValue(biome);
        if (data == null) return;
        var placed = level.getLevel().registryAccess().lookupOrThrow(Registries.PLACED_FEATURE);
        BlockPos origin = new BlockPos(chunk.getPos().getMinBlockX(), level.getMinY(), chunk.getPos().getMinBlockZ());
        // Only biome features are placed, while Minecraft's decoration also places structure
        // pieces within each step.
        for (int step = 0; step < data.features().size(); step++) {
            List<Identifier> features = data.features().get(step);
            for (int index = 0; index < features.size(); index++) {
                // The seed leaves out the world seed, unlike Minecraft's decoration seed, so a
                // chunk is decorated the same way in every world.
                RandomSource random = RandomSource.create(chunk.getPos().toLong() * 341873128712L + 10000L * step + index);
                placed.getValue(features.get(index)).place(level, this, random, origin);
            }
        }
    }
}

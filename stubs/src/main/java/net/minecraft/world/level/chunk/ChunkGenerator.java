// Stand-in for Minecraft's net.minecraft.world.level.chunk.ChunkGenerator: answers what a level's terrain holds.
// The stand-in has no noise terrain: a column is the level's blocks as they stand (its flat terrain plus whatever
// has been placed), so structures see the ground and fluids that are really there.
package net.minecraft.world.level.chunk;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;

public class ChunkGenerator {
    private final BlockGetter terrain;

    public ChunkGenerator(BlockGetter terrain) {
        this.terrain = terrain;
    }

    /** The y just above the column's highest block that the heightmap type counts (the bottom when there is none). */
    public int getBaseHeight(int x, int z, Heightmap.Types type, LevelHeightAccessor height, RandomState randomState) {
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos(x, height.getMaxY(), z);
        for (; pos.getY() >= height.getMinY(); pos.move(0, -1, 0)) {
            if (type.isOpaque(terrain.getBlockState(pos))) return pos.getY() + 1;
        }
        return height.getMinY();
    }

    public int getFirstFreeHeight(int x, int z, Heightmap.Types type, LevelHeightAccessor height, RandomState randomState) {
        return getBaseHeight(x, z, type, height, randomState);
    }

    /** The y of the column's highest block that the heightmap type counts. */
    public int getFirstOccupiedHeight(int x, int z, Heightmap.Types type, LevelHeightAccessor height, RandomState randomState) {
        return getBaseHeight(x, z, type, height, randomState) - 1;
    }

    public NoiseColumn getBaseColumn(int x, int z, LevelHeightAccessor height, RandomState randomState) {
        BlockState[] column = new BlockState[height.getHeight()];
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos(x, 0, z);
        for (int i = 0; i < column.length; i++) {
            column[i] = terrain.getBlockState(pos.set(x, height.getMinY() + i, z));
        }
        return new NoiseColumn(height.getMinY(), column);
    }
}

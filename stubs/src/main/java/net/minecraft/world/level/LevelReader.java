// Stand-in for Minecraft's net.minecraft.world.level.LevelReader: reads blocks, heights and chunks.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

public interface LevelReader extends BlockGetter {
    ChunkAccess getChunk(int chunkX, int chunkZ);

    default ChunkAccess getChunk(BlockPos pos) {
        return getChunk(pos.getX() >> 4, pos.getZ() >> 4);
    }

    default boolean isEmptyBlock(BlockPos pos) {
        return getBlockState(pos).isAir();
    }

    /** The y just above the highest block of the column that the heightmap type counts. */
    default int getHeight(Heightmap.Types type, int x, int z) {
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos(x, getMaxY(), z);
        for (; pos.getY() >= getMinY(); pos.move(0, -1, 0)) {
            if (type.isOpaque(getBlockState(pos))) return pos.getY() + 1;
        }
        return getMinY();
    }

    default BlockPos getHeightmapPos(Heightmap.Types type, BlockPos pos) {
        return new BlockPos(pos.getX(), getHeight(type, pos.getX(), pos.getZ()), pos.getZ());
    }

    /** True when no block's collision shape meets the box. */
    default boolean noCollision(AABB box) {
        BlockPos min = BlockPos.containing(box.minX, box.minY, box.minZ);
        BlockPos max = BlockPos.containing(box.maxX, box.maxY, box.maxZ);
        for (BlockPos pos : BlockPos.betweenClosed(min, max)) {
            for (AABB part : getBlockState(pos).getCollisionShape(this, pos).toAabbs()) {
                if (part.move(pos.getX(), pos.getY(), pos.getZ()).intersects(box)) return false;
            }
        }
        return true;
    }
}

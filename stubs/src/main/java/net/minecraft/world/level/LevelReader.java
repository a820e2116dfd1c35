// Stand-in for Minecraft's net.minecraft.world.level.LevelReader: reads blocks, heights and chunks.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

public interface LevelReader extends BlockGetter {
    ChunkAccess getChunk(int chunkX, int chunkZ);
    default ChunkAccess getChunk(BlockPos pos) { return getChunk(pos.getX() >> 4, pos.getZ() >> 4); }
    default boolean isEmptyBlock(BlockPos pos) { return getBlockState(pos).isAir(); }
    default BlockPos getHeightmapPos(Heightmap.Types type, BlockPos pos) { return new BlockPos(pos.getX(), getHeight(type,
            pos.getX(), pos.getZ()), pos.getZ()); }

    /**
     * Scans down block by block from getMaxY, unlike Minecraft, which reads the chunk's stored
     * heightmap.
     */
    default int getHeight(Heightmap.Types type, int x, int z) {
        int y = getMaxY();
        while (y >= getMinY() && !type.isOpaque(getBlockState(new BlockPos(x, y, z)))) y--;
        return y + 1;
    }

    default boolean noCollision(AABB box) {
        for (BlockPos pos : BlockPos.betweenClosed(BlockPos.containing(box.minX, box.minY, box.minZ), BlockPos.containing(box.maxX, box.maxY, box.maxZ))) {
            for (AABB part : getBlockState(pos).getCollisionShape(this, pos).toAabbs()) if (part.move(pos.getX(), pos.getY(),
                    pos.getZ()).intersects(box)) return false;
        }
        return true;
    }
}

// Stand-in for Minecraft's net.minecraft.world.level.LevelHeightAccessor: the build height of a level.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public interface LevelHeightAccessor {
    int getMinY();

    int getHeight();

    default int getMaxY() { return getMinY() + getHeight() - 1; }
    default boolean isOutsideBuildHeight(int y) { return y < getMinY() || y > getMaxY(); }
    default boolean isOutsideBuildHeight(BlockPos pos) { return isOutsideBuildHeight(pos.getY()); }
    default boolean isInsideBuildHeight(BlockPos pos) { return !isOutsideBuildHeight(pos.getY()); }
}

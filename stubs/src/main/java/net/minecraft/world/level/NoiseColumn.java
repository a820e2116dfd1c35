// Stand-in for Minecraft's net.minecraft.world.level.NoiseColumn: a column of block states (read from the level).
package net.minecraft.world.level;

import net.minecraft.world.level.block.state.BlockState;

public record NoiseColumn(BlockGetter terrain, int x, int z) {
    public BlockState getBlock(int y) { return terrain.getBlockState(new net.minecraft.core.BlockPos(x, y, z)); }
}

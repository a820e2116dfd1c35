// Stand-in for Minecraft's net.minecraft.world.phys.shapes.VoxelShape: a block's shape as boxes in block-local coordinates.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.*;

public record VoxelShape(java.util.List<AABB> toAabbs) {
    public boolean isEmpty() { return toAabbs.isEmpty(); }
    public BlockHitResult clip(Vec3 from, Vec3 to, net.minecraft.core.BlockPos pos) { return AABB.clip(toAabbs, from, to, pos); }
}

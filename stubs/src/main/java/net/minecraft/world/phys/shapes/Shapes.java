// Stand-in for Minecraft's net.minecraft.world.phys.shapes.Shapes: makes block shapes.
package net.minecraft.world.phys.shapes;

import java.util.List;

public final class Shapes {
    private static final VoxelShape EMPTY = new VoxelShape(List.of());
    private static final VoxelShape BLOCK = box(0, 0, 0, 1, 1, 1);
    public static VoxelShape empty() { return EMPTY; }
    public static VoxelShape block() { return BLOCK; }

    /** One box, in block units (0..1). */
    public static VoxelShape box(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        // Reversed bounds swap here; Minecraft throws.
        return new VoxelShape(List.of(new net.minecraft.world.phys.AABB(minX, minY, minZ, maxX, maxY, maxZ)));
    }
}

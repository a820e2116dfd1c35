// Stand-in for Minecraft's net.minecraft.world.phys.shapes.VoxelShape: a block's shape as a list of boxes in block-local coordinates.
package net.minecraft.world.phys.shapes;

import java.util.List;

import org.jspecify.annotations.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public final class VoxelShape {
    private final List<AABB> boxes;

    VoxelShape(List<AABB> boxes) {
        this.boxes = List.copyOf(boxes);
    }

    public boolean isEmpty() {
        return boxes.isEmpty();
    }

    /** The boxes making up the shape (block-local, 0..1 for a full block). */
    public List<AABB> toAabbs() {
        return boxes;
    }

    /** The smallest box holding the whole shape; throws if the shape is empty. */
    public AABB bounds() {
        if (boxes.isEmpty()) throw new UnsupportedOperationException("No bounds for empty shape.");
        double x1 = Double.POSITIVE_INFINITY, y1 = x1, z1 = x1, x2 = Double.NEGATIVE_INFINITY, y2 = x2, z2 = x2;
        for (AABB b : boxes) {
            x1 = Math.min(x1, b.minX);
            y1 = Math.min(y1, b.minY);
            z1 = Math.min(z1, b.minZ);
            x2 = Math.max(x2, b.maxX);
            y2 = Math.max(y2, b.maxY);
            z2 = Math.max(z2, b.maxZ);
        }
        return new AABB(x1, y1, z1, x2, y2, z2);
    }

    /** The first hit of the segment on this shape placed at {@code pos}, or null if it misses. */
    public @Nullable BlockHitResult clip(Vec3 from, Vec3 to, BlockPos pos) {
        return AABB.clip(boxes, from, to, pos);
    }

    @Override
    public String toString() {
        return "VoxelShape" + boxes;
    }
}

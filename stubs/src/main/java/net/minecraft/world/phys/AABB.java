// Stand-in for Minecraft's net.minecraft.world.phys.AABB: an immutable axis-aligned box (entity bounds, search areas, rays).
package net.minecraft.world.phys;

import java.util.Optional;

import net.minecraft.core.*;

public class AABB {
    public static final AABB INFINITE = new AABB(Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY,
            Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY);

    public final double minX, minY, minZ, maxX, maxY, maxZ;

    public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
        minX = Math.min(x1, x2);
        minY = Math.min(y1, y2);
        minZ = Math.min(z1, z2);
        maxX = Math.max(x1, x2);
        maxY = Math.max(y1, y2);
        maxZ = Math.max(z1, z2);
    }

    public AABB(BlockPos pos) { this(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1); }
    public AABB(Vec3 a, Vec3 b) { this(a.x, a.y, a.z, b.x, b.y, b.z); }
    public Vec3 getCenter() { return new Vec3((minX + maxX) / 2, (minY + maxY) / 2, (minZ + maxZ) / 2); }
    public AABB inflate(double dx, double dy, double dz) { return new AABB(minX - dx, minY - dy, minZ - dz, maxX + dx, maxY + dy, maxZ + dz); }
    public AABB inflate(double d) { return inflate(d, d, d); }
    public AABB move(double dx, double dy, double dz) { return new AABB(minX + dx, minY + dy, minZ + dz, maxX + dx, maxY + dy, maxZ + dz); }
    public AABB move(Vec3 v) { return move(v.x, v.y, v.z); }

    /** Stretches the box along a motion: each side moves only in the direction of its sign. */
    public AABB expandTowards(double dx, double dy, double dz) {
        return new AABB(minX + Math.min(dx, 0), minY + Math.min(dy, 0), minZ + Math.min(dz, 0), maxX + Math.max(dx, 0),
                maxY + Math.max(dy, 0), maxZ + Math.max(dz, 0));
    }

    public boolean intersects(AABB o) {
        return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ;
    }

    /** Where the segment first meets this box: the entry point, or from itself if it starts inside; empty if it misses. */
    public Optional<Vec3> clip(Vec3 from, Vec3 to) {
        // Starting inside returns from here; Minecraft's clip returns empty.
        BlockHitResult hit = clip(java.util.List.of(this), from, to, BlockPos.ZERO);
        return hit == null ? Optional.empty() : Optional.of(hit.getLocation());
    }

    /** The first of the boxes (block-local, offset by pos) the segment meets, as a hit on pos; null if none (slab test). */
    public static BlockHitResult clip(Iterable<AABB> boxes, Vec3 from, Vec3 to, BlockPos pos) {
        // A box the segment starts inside hits at from with inside set; Minecraft skips it and
        // never sets inside.
        double[] o = {from.x - pos.getX(), from.y - pos.getY(), from.z - pos.getZ()}, d = {to.x - from.x, to.y - from.y, to.z - from.z};
        double best = 2;
        Direction face = null;
        for (AABB box : boxes) {
            double[] lo = {box.minX, box.minY, box.minZ}, hi = {box.maxX, box.maxY, box.maxZ};
            double near = Double.NEGATIVE_INFINITY, far = Double.POSITIVE_INFINITY;
            int axis = -1;
            for (int a = 0; a < 3; a++) {
                double t1 = (lo[a] - o[a]) / d[a], t2 = (hi[a] - o[a]) / d[a];
                if (d[a] == 0 && (o[a] < lo[a] || o[a] > hi[a])) near = Double.POSITIVE_INFINITY;
                if (d[a] == 0) continue;
                if (Math.min(t1, t2) > near) {
                    near = Math.min(t1, t2);
                    axis = a;
                }
                far = Math.min(far, Math.max(t1, t2));
            }
            if (axis < 0 || near > far || far < 0 || near > 1 || Math.max(near, 0) >= best) continue;
            best = Math.max(near, 0);
            // The face the ray enters through (DOWN, UP, NORTH, SOUTH, WEST, EAST order).
            face = Direction.values()[new int[] {4, 0, 2}[axis] + (d[axis] > 0 ? 0 : 1)];
        }
        return face == null ? null : new BlockHitResult(from.add(to.subtract(from).scale(best)), face, pos, best == 0);
    }
}

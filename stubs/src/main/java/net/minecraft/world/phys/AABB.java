// Stand-in for Minecraft's net.minecraft.world.phys.AABB: an immutable axis-aligned box (entity bounds, search areas, ray tests).
package net.minecraft.world.phys;

import java.util.Optional;

import org.jspecify.annotations.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class AABB {
    public final double minX;
    public final double minY;
    public final double minZ;
    public final double maxX;
    public final double maxY;
    public final double maxZ;

    /** The box between two corners, in any order. */
    public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
        this.minX = Math.min(x1, x2);
        this.minY = Math.min(y1, y2);
        this.minZ = Math.min(z1, z2);
        this.maxX = Math.max(x1, x2);
        this.maxY = Math.max(y1, y2);
        this.maxZ = Math.max(z1, z2);
    }

    /** The unit cube of a block. */
    public AABB(BlockPos pos) {
        this(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1);
    }

    public AABB(Vec3 a, Vec3 b) {
        this(a.x, a.y, a.z, b.x, b.y, b.z);
    }

    /** A box of the given size centred on {@code center}. */
    public static AABB ofSize(Vec3 center, double xSize, double ySize, double zSize) {
        return new AABB(center.x - xSize / 2, center.y - ySize / 2, center.z - zSize / 2,
                center.x + xSize / 2, center.y + ySize / 2, center.z + zSize / 2);
    }

    public double getXsize() {
        return maxX - minX;
    }

    public double getYsize() {
        return maxY - minY;
    }

    public double getZsize() {
        return maxZ - minZ;
    }

    public Vec3 getCenter() {
        return new Vec3((minX + maxX) / 2, (minY + maxY) / 2, (minZ + maxZ) / 2);
    }

    /** Grows each side outward by the given amounts (negative shrinks). */
    public AABB inflate(double dx, double dy, double dz) {
        return new AABB(minX - dx, minY - dy, minZ - dz, maxX + dx, maxY + dy, maxZ + dz);
    }

    public AABB inflate(double d) {
        return inflate(d, d, d);
    }

    public AABB move(double dx, double dy, double dz) {
        return new AABB(minX + dx, minY + dy, minZ + dz, maxX + dx, maxY + dy, maxZ + dz);
    }

    public AABB move(Vec3 v) {
        return move(v.x, v.y, v.z);
    }

    /** Stretches the box along a motion: each side moves only in the direction of its sign. */
    public AABB expandTowards(double dx, double dy, double dz) {
        return new AABB(dx < 0 ? minX + dx : minX, dy < 0 ? minY + dy : minY, dz < 0 ? minZ + dz : minZ,
                dx > 0 ? maxX + dx : maxX, dy > 0 ? maxY + dy : maxY, dz > 0 ? maxZ + dz : maxZ);
    }

    /** Whether the boxes overlap with positive volume (touching faces do not count). */
    public boolean intersects(AABB o) {
        return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ;
    }

    /** Whether the point is inside (min faces included, max faces excluded). */
    public boolean contains(double x, double y, double z) {
        return x >= minX && x < maxX && y >= minY && y < maxY && z >= minZ && z < maxZ;
    }

    public boolean contains(Vec3 p) {
        return contains(p.x, p.y, p.z);
    }

    /**
     * Where the segment from {@code from} to {@code to} first meets this box: the entry point, or {@code from}
     * itself if it starts inside; empty if the segment misses.
     */
    public Optional<Vec3> clip(Vec3 from, Vec3 to) {
        Entry e = enter(from, to);
        return e == null ? Optional.empty() : Optional.of(e.at(from, to));
    }

    /**
     * The first of {@code boxes} (block-local, offset by {@code pos}) the segment meets, as a hit on {@code pos};
     * null if it meets none.
     */
    public static @Nullable BlockHitResult clip(Iterable<AABB> boxes, Vec3 from, Vec3 to, BlockPos pos) {
        Entry best = null;
        for (AABB box : boxes) {
            Entry e = box.move(pos.getX(), pos.getY(), pos.getZ()).enter(from, to);
            if (e != null && (best == null || e.t < best.t)) best = e;
        }
        return best == null ? null : new BlockHitResult(best.at(from, to), best.face, pos, best.inside);
    }

    /** Where a segment enters: its parameter t in [0, 1], the face crossed, and whether it started inside. */
    private record Entry(double t, Direction face, boolean inside) {
        Vec3 at(Vec3 from, Vec3 to) {
            return inside ? from : from.add(to.subtract(from).scale(t));
        }
    }

    /** The slab test: intersects the segment's parameter range with each axis' slab between the box faces. */
    private @Nullable Entry enter(Vec3 from, Vec3 to) {
        double[] o = {from.x, from.y, from.z};
        double[] d = {to.x - from.x, to.y - from.y, to.z - from.z};
        double[] lo = {minX, minY, minZ};
        double[] hi = {maxX, maxY, maxZ};
        Direction[] minFace = {Direction.WEST, Direction.DOWN, Direction.NORTH};
        Direction[] maxFace = {Direction.EAST, Direction.UP, Direction.SOUTH};
        double tNear = Double.NEGATIVE_INFINITY, tFar = Double.POSITIVE_INFINITY;
        Direction face = null;
        for (int a = 0; a < 3; a++) {
            if (Math.abs(d[a]) < 1.0E-12) {
                if (o[a] < lo[a] || o[a] > hi[a]) return null;
                continue;
            }
            double t1 = (lo[a] - o[a]) / d[a];
            double t2 = (hi[a] - o[a]) / d[a];
            double tEnter = Math.min(t1, t2), tExit = Math.max(t1, t2);
            if (tEnter > tNear) {
                tNear = tEnter;
                face = d[a] > 0 ? minFace[a] : maxFace[a];
            }
            tFar = Math.min(tFar, tExit);
        }
        if (tNear > tFar || tFar < 0.0 || tNear > 1.0) return null;
        if (tNear < 0.0 || face == null) {
            // Starts inside: report the face facing against the ray's main direction.
            return new Entry(0.0, nearest(d).getOpposite(), true);
        }
        return new Entry(tNear, face, false);
    }

    private static Direction nearest(double[] d) {
        double ax = Math.abs(d[0]), ay = Math.abs(d[1]), az = Math.abs(d[2]);
        if (ax >= ay && ax >= az) return d[0] < 0 ? Direction.WEST : Direction.EAST;
        if (ay >= az) return d[1] < 0 ? Direction.DOWN : Direction.UP;
        return d[2] < 0 ? Direction.NORTH : Direction.SOUTH;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof AABB b && minX == b.minX && minY == b.minY && minZ == b.minZ
                && maxX == b.maxX && maxY == b.maxY && maxZ == b.maxZ;
    }

    @Override
    public int hashCode() {
        int h = Double.hashCode(minX);
        h = 31 * h + Double.hashCode(minY);
        h = 31 * h + Double.hashCode(minZ);
        h = 31 * h + Double.hashCode(maxX);
        h = 31 * h + Double.hashCode(maxY);
        return 31 * h + Double.hashCode(maxZ);
    }

    @Override
    public String toString() {
        return "AABB[" + minX + ", " + minY + ", " + minZ + "] -> [" + maxX + ", " + maxY + ", " + maxZ + "]";
    }
}

// Stand-in for Minecraft's net.minecraft.world.phys.Vec3: an immutable double vector (positions, motion, directions).
package net.minecraft.world.phys;

import net.minecraft.core.*;
import net.minecraft.util.Mth;

public final class Vec3 implements Position {
    public static final Vec3 ZERO = new Vec3(0.0, 0.0, 0.0);
    public final double x;
    public final double y;
    public final double z;

    public Vec3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static Vec3 atCenterOf(Vec3i pos) { return new Vec3(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5); }
    public static Vec3 atBottomCenterOf(Vec3i pos) { return new Vec3(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5); }

    /** The unit look vector for a pitch (xRot, positive looks down) and a yaw (yRot, 0 faces +z, 90 faces -x), in degrees. */
    public static Vec3 directionFromRotation(float xRot, float yRot) {
        float horizontal = Mth.cos(xRot * Mth.DEG_TO_RAD);
        return new Vec3(-Mth.sin(yRot * Mth.DEG_TO_RAD) * horizontal, -Mth.sin(xRot * Mth.DEG_TO_RAD), Mth.cos(yRot * Mth.DEG_TO_RAD) * horizontal);
    }

    @Override public double x() { return x; }
    @Override public double y() { return y; }
    @Override public double z() { return z; }
    public Vec3 add(double dx, double dy, double dz) { return new Vec3(x + dx, y + dy, z + dz); }
    public Vec3 add(Vec3 v) { return add(v.x, v.y, v.z); }
    public Vec3 subtract(double dx, double dy, double dz) { return add(-dx, -dy, -dz); }
    public Vec3 subtract(Vec3 v) { return add(-v.x, -v.y, -v.z); }
    public Vec3 scale(double f) { return multiply(f, f, f); }
    public Vec3 multiply(double fx, double fy, double fz) { return new Vec3(x * fx, y * fy, z * fz); }
    public double lengthSqr() { return x * x + y * y + z * z; }
    public double length() { return Math.sqrt(lengthSqr()); }
    public double horizontalDistanceSqr() { return x * x + z * z; }
    public double horizontalDistance() { return Math.sqrt(horizontalDistanceSqr()); }
    public double distanceToSqr(double px, double py, double pz) { return subtract(px, py, pz).lengthSqr(); }
    public double distanceToSqr(Vec3 v) { return distanceToSqr(v.x, v.y, v.z); }

    public Vec3 normalize() {
        double length = length();
        return length < 1.0E-5 ? ZERO : scale(1.0 / length);
    }

    @Override public String toString() { return "(" + x + ", " + y + ", " + z + ")"; }
}

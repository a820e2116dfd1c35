// Stand-in for Minecraft's net.minecraft.core.Direction: the six block faces, their axes and the horizontal plane.
package net.minecraft.core;

import java.util.*;

public enum Direction {
    DOWN(0, -1, 0, Axis.Y), UP(0, 1, 0, Axis.Y), NORTH(0, 0, -1, Axis.Z), SOUTH(0, 0, 1, Axis.Z), WEST(-1, 0, 0, Axis.X), EAST(1, 0, 0, Axis.X);
    private final int stepX, stepY, stepZ;
    private final Axis axis;

    Direction(int stepX, int stepY, int stepZ, Axis axis) {
        this.stepX = stepX;
        this.stepY = stepY;
        this.stepZ = stepZ;
        this.axis = axis;
    }

    public int getStepX() { return stepX; }
    public int getStepY() { return stepY; }
    public int getStepZ() { return stepZ; }
    public Axis getAxis() { return axis; }
    public Direction getOpposite() { return values()[ordinal() ^ 1]; }

    /** All six directions, the one the entity looks most along first. */
    public static Direction[] orderedByNearest(net.minecraft.world.entity.Entity entity) {
        net.minecraft.world.phys.Vec3 look = entity.getLookAngle();
        Direction[] order = values();
        Arrays.sort(order, Comparator.comparingDouble(d -> -(d.stepX * look.x + d.stepY * look.y + d.stepZ * look.z)));
        return order;
    }

    public enum Axis { X, Y, Z }

    public enum Plane implements Iterable<Direction> {
        HORIZONTAL;
        @Override public Iterator<Direction> iterator() { return List.of(NORTH, EAST, SOUTH, WEST).iterator(); }
    }
}

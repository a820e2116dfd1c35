// Stand-in for Minecraft's net.minecraft.world.phys.Vec2: an immutable float pair (e.g. a rotation: x pitch, y yaw).
package net.minecraft.world.phys;

public final class Vec2 {
    public final float x;
    public final float y;

    public Vec2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof Vec2 v && Float.compare(x, v.x) == 0 && Float.compare(y, v.y) == 0;
    }

    @Override
    public int hashCode() {
        return 31 * Float.hashCode(x) + Float.hashCode(y);
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ")";
    }
}

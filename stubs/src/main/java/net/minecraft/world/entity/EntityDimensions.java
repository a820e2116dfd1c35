// Stand-in for Minecraft's net.minecraft.world.entity.EntityDimensions: an entity's box size and eye height.
package net.minecraft.world.entity;

import net.minecraft.world.phys.AABB;

public record EntityDimensions(float width, float height, float eyeHeight) {
    public EntityDimensions scale(float f) { return new EntityDimensions(width * f, height * f, eyeHeight * f); }

    public AABB makeBoundingBox(double x, double y, double z) { return new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2); }
}

// Stand-in for Minecraft's net.minecraft.world.level.ClipContext: a ray cast through blocks (and fluids when asked).
package net.minecraft.world.level;

import net.minecraft.world.phys.Vec3;

public record ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, net.minecraft.world.entity.Entity entity) {
    public enum Block { COLLIDER, OUTLINE }
    public enum Fluid { NONE, SOURCE_ONLY, ANY }
}

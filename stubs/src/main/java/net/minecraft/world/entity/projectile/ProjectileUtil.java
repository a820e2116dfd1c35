// Stand-in for Minecraft's net.minecraft.world.entity.projectile.ProjectileUtil: what a moving projectile hits.
package net.minecraft.world.entity.projectile;

import java.util.Optional;
import java.util.function.Predicate;

import org.jspecify.annotations.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public final class ProjectileUtil {
    private ProjectileUtil() {}

    /**
     * What the entity hits moving along its motion this tick: the nearest entity (accepted by {@code filter}) whose
     * box the segment crosses before any block, else the block the segment hits, else a miss at the segment's end.
     */
    public static HitResult getHitResultOnMoveVector(Entity projectile, Predicate<Entity> filter) {
        Vec3 from = projectile.position();
        Vec3 motion = projectile.getDeltaMovement();
        Vec3 to = from.add(motion);
        Level level = projectile.level();
        HitResult hit = level.clip(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, projectile));
        if (hit.getType() != HitResult.Type.MISS) to = hit.getLocation();
        EntityHitResult entityHit = getEntityHitResult(level, projectile, from, to,
                projectile.getBoundingBox().expandTowards(motion.x, motion.y, motion.z).inflate(1.0), filter);
        return entityHit != null ? entityHit : hit;
    }

    /** The entity in {@code box} accepted by {@code filter} whose (slightly grown) box the segment from..to enters first. */
    public static @Nullable EntityHitResult getEntityHitResult(Level level, Entity projectile, Vec3 from, Vec3 to, AABB box,
                                                               Predicate<Entity> filter) {
        double best = Double.MAX_VALUE;
        EntityHitResult result = null;
        for (Entity entity : level.getEntities(projectile, box, filter)) {
            AABB target = entity.getBoundingBox().inflate(0.3);
            Optional<Vec3> at = target.contains(from) ? Optional.of(from) : target.clip(from, to);
            if (at.isPresent() && from.distanceToSqr(at.get()) < best) {
                best = from.distanceToSqr(at.get());
                result = new EntityHitResult(entity, at.get());
            }
        }
        return result;
    }
}

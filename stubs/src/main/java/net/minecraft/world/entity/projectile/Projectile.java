// Stand-in for Minecraft's net.minecraft.world.entity.projectile.Projectile: a shot entity with an owner.
package net.minecraft.world.entity.projectile;

import java.util.Optional;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public abstract class Projectile extends Entity {
    /**
     * The owner is held only as a live reference in this stub and is not saved; Minecraft also
     * keeps the owner's UUID and stores it with the projectile.
     */
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }
    public void setOwner(Entity owner) { this.owner = owner; }
    public Entity getOwner() { return owner; }
    public Entity getEffectSource() { return owner != null ? owner : this; }

    /** Sends it along (x, y, z) at {@code velocity} blocks a tick, spread by {@code inaccuracy}. */
    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        double s = 0.0172275 * inaccuracy;
        Vec3 m = new Vec3(x, y, z).normalize().add(s * (random.nextDouble() - random.nextDouble()), s * (random.nextDouble() - random.nextDouble()),
                s * (random.nextDouble() - random.nextDouble())).scale(velocity);
        setDeltaMovement(m);
        setYRot((float) (Mth.atan2(m.x, m.z) * Mth.RAD_TO_DEG));
        setXRot((float) (Mth.atan2(m.y, m.horizontalDistance()) * Mth.RAD_TO_DEG));
    }

    /** Moves along its motion this tick, then hits the nearest entity it may hit before any block, else the block. */
    protected void moveAndHit() {
        Vec3 from = position(), m = getDeltaMovement(), to = from.add(m);
        HitResult hit = level().clip(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
        if (hit.getType() != HitResult.Type.MISS) to = hit.getLocation();
        double best = Double.MAX_VALUE;
        for (Entity e : level().getEntities(this, getBoundingBox().expandTowards(m.x, m.y, m.z).inflate(1.0), this::canHitEntity)) {
            Optional<Vec3> at = e.getBoundingBox().inflate(0.3).clip(from, to);
            if (at.isPresent() && from.distanceToSqr(at.get()) < best) {
                best = from.distanceToSqr(at.get());
                hit = new EntityHitResult(e, at.get());
            }
        }
        setPos(hit.getType() == HitResult.Type.MISS ? to : hit.getLocation());
        if (hit.getType() != HitResult.Type.MISS) onHit(hit);
    }

    /** Never its owner. */
    protected boolean canHitEntity(Entity target) { return target.isAlive() && target.isPickable() && !target.isSpectator() && target != owner; }

    protected void onHit(HitResult result) {
        if (result instanceof EntityHitResult e) onHitEntity(e);
        else if (result instanceof BlockHitResult b) onHitBlock(b);
    }

    protected void onHitEntity(EntityHitResult result) {}
    protected void onHitBlock(BlockHitResult result) {}
}

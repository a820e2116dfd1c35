// Stand-in for Minecraft's net.minecraft.world.entity.projectile.ThrowableProjectile: a thrown projectile that
// moves under gravity and drag and hits what its path crosses.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class ThrowableProjectile extends Projectile {
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) {
        super(type, level);
    }

    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, double x, double y, double z, Level level) {
        this(type, level);
        setPos(x, y, z);
    }

    /** Each tick: gravity and drag, then the move along the motion, stopping at (and hitting) what is in the way. */
    @Override
    public void tick() {
        double gravity = isNoGravity() ? 0.0 : getDefaultGravity();
        Vec3 motion = getDeltaMovement().add(0.0, -gravity, 0.0).scale(isInWater() ? 0.8 : 0.99);
        setDeltaMovement(motion);
        HitResult hit = ProjectileUtil.getHitResultOnMoveVector(this, this::canHitEntity);
        setPos(hit.getType() != HitResult.Type.MISS ? hit.getLocation() : position().add(motion));
        faceMotion(motion);
        super.tick();
        if (hit.getType() != HitResult.Type.MISS && isAlive()) onHit(hit);
    }

    protected double getDefaultGravity() {
        return 0.03;
    }
}

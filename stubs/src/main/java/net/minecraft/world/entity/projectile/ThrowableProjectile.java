// Stand-in for Minecraft's net.minecraft.world.entity.projectile.ThrowableProjectile: a thrown projectile.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class ThrowableProjectile extends Projectile {
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) { super(type, level); }
    protected double getDefaultGravity() { return 0.03; }

    /** Gravity and drag, then the move (hitting what is in the way). */
    @Override
    public void tick() {
        setDeltaMovement(getDeltaMovement().add(0.0, isNoGravity() ? 0.0 : -getDefaultGravity(), 0.0).scale(isInWater() ? 0.8 : 0.99));
        super.tick();
        if (isAlive()) moveAndHit();
    }
}

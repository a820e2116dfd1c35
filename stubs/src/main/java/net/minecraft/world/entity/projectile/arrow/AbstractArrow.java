// Stand-in for Minecraft's net.minecraft.world.entity.projectile.arrow.AbstractArrow: an arrow (it breaks on blocks).
package net.minecraft.world.entity.projectile.arrow;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public abstract class AbstractArrow extends Projectile {
    private double baseDamage = 2.0;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) { super(type, level); }
    /** Shot from just below the owner's eyes (the pickup and weapon stacks are not kept). */
    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity owner, Level level, ItemStack pickup, ItemStack weapon) {
        this(type, level);
        setPos(owner.getX(), owner.getEyeY() - 0.1, owner.getZ());
        setOwner(owner);
    }
    public void setBaseDamage(double damage) { baseDamage = damage; }
    public double getBaseDamage() { return baseDamage; }

    @Override
    public void tick() {
        super.tick();
        moveAndHit();
        setDeltaMovement(getDeltaMovement().scale(isInWater() ? 0.6 : 0.99).add(0.0, isNoGravity() ? 0.0 : -0.05, 0.0));
    }

    /** Damage is speed x base damage. */
    @Override
    protected void onHitEntity(EntityHitResult result) {
        // No random critical-hit bonus is added here, unlike Minecraft's arrow.
        if (level() instanceof ServerLevel level) result.getEntity().hurtServer(level, damageSources().arrow(this, getEffectSource()), Mth.ceil(getDeltaMovement().length() * baseDamage));
        discard();
    }
    /**
     * In this stub the arrow is removed at once, unlike Minecraft's, which sticks in the block.
     */
    @Override protected void onHitBlock(BlockHitResult result) { discard(); }
}

/*
 * A weightless projectile that, on the server, bends its course toward a stored living target and
 * is removed after 160 ticks, while the client only leaves one spark per tick. When it strikes
 * something, the inherited onHit passes entity hits to onHitEntity first. onHitEntity applies
 * damage and levitation. onHit then bursts sparks, plays a chime and removes the orb.
 */
package com.renradex.entity.projectile;

import com.renradex.entity.DriftJelly;
import com.renradex.entity.boss.AuroraWyrm;
import com.renradex.entity.boss.WyrmPart;
import com.renradex.registry.ModEntities;
import com.renradex.registry.ModItems;
import com.renradex.registry.ModParticles;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

/**
 * The {@link AuroraWyrm} aurora orb: a weightless orb that homes gently on its
 * target, passing through the wyrm, its parts and {@link DriftJelly} mobs.
 * Deals magic damage and brief levitation on hit.
 */
public class AuroraOrb extends ThrowableItemProjectile {
    /**
     * Set only by the spawning constructor, so orbs made through the type constructor keep null
     * and fly straight.
     */
    private @Nullable LivingEntity homingTarget;

    public AuroraOrb(EntityType<? extends AuroraOrb> type, Level level) {
        super(type, level);
    }

    public AuroraOrb(Level level, LivingEntity owner, @Nullable LivingEntity target) {
        super(ModEntities.AURORA_ORB.get(), owner, level, new ItemStack(ModItems.AURORA_ORB.get()));
        this.homingTarget = target;
    }

    protected Item getDefaultItem() {
        return ModItems.AURORA_ORB.get();
    }

    /**
     * Zero gravity keeps the orb on the course set by its velocity and the homing step.
     */
    protected double getDefaultGravity() {
        return 0.0;
    }

    @Override
    public void tick() {
        super.tick();
        // Client copies draw the trail and stop here, so homing and expiry run on the server
        // alone.
        if (level().isClientSide()) {
            level().addParticle(ModParticles.AURORA_SPARK_TYPE, getX(), getY(), getZ(), 0.0, 0.0, 0.0);
            return;
        }
        // Above 160 means removal on tick 161, about eight seconds at 20 ticks per second.
        if (tickCount > 160) {
            discard();
            return;
        }
        // Homing waits until after tick 10, so the launch direction holds at first. Each tick the
        // velocity moves 6% of the way toward a vector of length 0.55 aimed at the target's eyes.
        // With velocity (0.5, 0, 0) and the target straight along z, want is (0, 0, 0.55) and the
        // new velocity is (0.47, 0, 0.033), so the orb turns gently and its speed drifts toward
        // 0.55.
        if (homingTarget != null && homingTarget.isAlive() && tickCount > 10) {
            Vec3 want = homingTarget.getEyePosition().subtract(position()).normalize().scale(0.55);
            Vec3 delta = getDeltaMovement();
            setDeltaMovement(delta.add(want.subtract(delta).scale(0.06)));
        }
    }

    @Override
    protected boolean canHitEntity(Entity target) {
        // It phases through the Drift Jelly herd instead of popping on them.
        return super.canHitEntity(target) && !(target instanceof AuroraWyrm)
                && !(target instanceof WyrmPart) && !(target instanceof DriftJelly);
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        super.onHitEntity(result);
        Entity target = result.getEntity();
        // An orb that meets its own owner deals nothing.
        if (level() instanceof ServerLevel serverLevel && target != getOwner()) {
            target.hurtServer(serverLevel, damageSources().indirectMagic(this, getOwner()), 6.0f);
            if (target instanceof LivingEntity alive) {
                // Levitation with amplifier 1 (level II) for 25 ticks.
                alive.addEffect(new MobEffectInstance(MobEffects.LEVITATION, 25, 1), getEffectSource());
            }
        }
    }

    @Override
    protected void onHit(HitResult result) {
        super.onHit(result);
        if (level() instanceof ServerLevel serverLevel) {
            serverLevel.sendParticles(ModParticles.AURORA_SPARK_TYPE, getX(), getY(), getZ(),
                    24, 0.4, 0.4, 0.4, 0.15);
            playSound(SoundEvents.AMETHYST_CLUSTER_BREAK, 1.0f, 1.3f);
            discard();
        }
    }
}

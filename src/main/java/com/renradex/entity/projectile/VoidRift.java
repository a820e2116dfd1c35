/*
 * A weightless projectile spawned at a given position with a set owner. The client draws a void
 * mote trail each tick, and the server removes the rift after 100 ticks. Targets that pass
 * canHitEntity take 7 indirect magic damage credited to the owner. Living ones also get Wither II
 * for 60 ticks. After that, onHit bursts particles, plays a sound and removes the rift.
 */
package com.renradex.entity.projectile;

import com.renradex.entity.Hollow;
import com.renradex.entity.boss.TheSifter;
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

/**
 * The Sifter's own shot: a weightless rift of void that deals magic damage
 * and leaves a wither effect on what it hits.
 */
public class VoidRift extends ThrowableItemProjectile {
    public VoidRift(EntityType<? extends VoidRift> type, Level level) {
        super(type, level);
    }

    public VoidRift(Level level, LivingEntity owner, double x, double y, double z) {
        super(ModEntities.VOID_RIFT.get(), x, y, z, level, new ItemStack(ModItems.VOID_RIFT.get()));
        setOwner(owner);
    }

    protected Item getDefaultItem() {
        return ModItems.VOID_RIFT.get();
    }

    /**
     * Zero gravity keeps the rift on a straight line.
     */
    protected double getDefaultGravity() {
        return 0.0;
    }

    @Override
    public void tick() {
        super.tick();
        // Client copies stop after drawing, so only the server runs the expiry.
        if (level().isClientSide()) {
            level().addParticle(ModParticles.VOID_MOTE_TYPE, getX(), getY(), getZ(), 0.0, 0.0, 0.0);
        } else if (tickCount > 100) {
            discard();
        }
    }

    @Override
    protected boolean canHitEntity(Entity target) {
        // Never hits the Sifter itself or the Hollows.
        return super.canHitEntity(target) && !(target instanceof TheSifter)
                && !(target instanceof Hollow);
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        super.onHitEntity(result);
        Entity target = result.getEntity();
        // There is no owner check here, so only canHitEntity decides who can be struck.
        if (level() instanceof ServerLevel serverLevel) {
            target.hurtServer(serverLevel, damageSources().indirectMagic(this, getOwner()), 7.0f);
            if (target instanceof LivingEntity alive) {
                alive.addEffect(new MobEffectInstance(MobEffects.WITHER, 60, 1), getEffectSource());
            }
        }
    }

    @Override
    protected void onHit(HitResult result) {
        super.onHit(result);
        // Removal happens only on the server, after the inherited hit dispatch has already run
        // onHitEntity.
        if (level() instanceof ServerLevel serverLevel) {
            serverLevel.sendParticles(ModParticles.VOID_MOTE_TYPE, getX(), getY(), getZ(),
                    20, 0.3, 0.3, 0.3, 0.1);
            playSound(SoundEvents.ENDER_EYE_DEATH, 0.8f, 0.5f);
            discard();
        }
    }
}

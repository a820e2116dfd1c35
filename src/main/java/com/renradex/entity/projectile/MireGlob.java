/*
 * A thrown mud projectile with inherited gravity. On the server it deals 3 damage and 70 ticks of
 * Slowness II to an entity it hits. It then bursts block particles, squelches and removes itself.
 * It has an owner-thrown form and a positional form that sets no owner.
 */
package com.renradex.entity.projectile;

import com.renradex.registry.ModBlocks;
import com.renradex.registry.ModEntities;
import com.renradex.registry.ModItems;

import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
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

/** A muddy glob that damages and slows what it hits. */
public class MireGlob extends ThrowableItemProjectile {
    public MireGlob(EntityType<? extends MireGlob> type, Level level) {
        super(type, level);
    }

    public MireGlob(Level level, LivingEntity owner) {
        super(ModEntities.MIRE_GLOB.get(), owner, level, new ItemStack(ModItems.MIRE_GLOB.get()));
    }

    /**
     * No owner is set here, so getOwner() returns null and the owner check below excludes no
     * target.
     */
    public MireGlob(Level level, double x, double y, double z) {
        super(ModEntities.MIRE_GLOB.get(), x, y, z, level, new ItemStack(ModItems.MIRE_GLOB.get()));
    }

    protected Item getDefaultItem() {
        return ModItems.MIRE_GLOB.get();
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        super.onHitEntity(result);
        Entity target = result.getEntity();
        // Skips its owner, so a thrower is not hurt by its own glob.
        if (level() instanceof ServerLevel serverLevel && target != getOwner()) {
            target.hurtServer(serverLevel, damageSources().thrown(this, getOwner()), 3.0f);
            if (target instanceof LivingEntity alive) {
                alive.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 70, 1), getEffectSource());
            }
        }
    }

    @Override
    protected void onHit(HitResult result) {
        super.onHit(result);
        // Only the server sends the burst to clients and discards the glob.
        if (level() instanceof ServerLevel serverLevel) {
            // The particles use the sift dirt block's default state, so the splash looks like that
            // block breaking.
            serverLevel.sendParticles(
                    new BlockParticleOption(ParticleTypes.BLOCK,
                            ModBlocks.SIFT_DIRT.get().defaultBlockState()),
                    getX(), getY(), getZ(), 14, 0.2, 0.2, 0.2, 0.1);
            playSound(SoundEvents.SLIME_SQUISH_SMALL, 0.8f, 0.8f);
            discard();
        }
    }
}

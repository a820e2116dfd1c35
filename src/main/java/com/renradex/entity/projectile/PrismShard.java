/*
 * A weightless crystal projectile with a normal form and an eclipse form, chosen at spawn. The
 * form is kept in synced entity data, so the client draws the matching trail and burst particles.
 * The server removes the shard after 100 ticks. On an entity hit it deals the stored damage; when
 * both target and owner are living, it passes the eclipse curse or the refraction curse to
 * ConvergenceGear.curse. The inherited hit handling calls onHitEntity before onHit, which bursts
 * particles, chimes and removes the shard.
 */
package com.renradex.entity.projectile;

import com.renradex.entity.boss.Kaleidarch;
import com.renradex.entity.boss.KaleidarchMirror;
import com.renradex.item.ConvergenceGear;
import com.renradex.registry.ModEffects;
import com.renradex.registry.ModEntities;
import com.renradex.registry.ModItems;
import com.renradex.registry.ModParticles;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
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
 * The {@link Kaleidarch}'s crystal shard, with an eclipse variant: curses what
 * it strikes and passes through the boss, its mirrors and other shards.
 */
public class PrismShard extends ThrowableItemProjectile {
    /**
     * Synced flag for the eclipse form; it is false unless the spawning constructor sets it.
     */
    private static final EntityDataAccessor<Boolean> DATA_ECLIPSE =
            SynchedEntityData.defineId(PrismShard.class, EntityDataSerializers.BOOLEAN);

    /**
     * Damage for shards made through the type constructor; the spawning constructor replaces it.
     */
    private float damage = 8.0f;

    public PrismShard(EntityType<? extends PrismShard> type, Level level) {
        super(type, level);
    }

    public PrismShard(Level level, LivingEntity owner, double x, double y, double z,
                      float damage, boolean eclipse) {
        // The carried item stack follows the form chosen here.
        super(ModEntities.PRISM_SHARD.get(), x, y, z, level,
                new ItemStack(eclipse ? ModItems.ECLIPSE_SHARD.get() : ModItems.PRISM_SHARD.get()));
        setOwner(owner);
        this.damage = damage;
        this.entityData.set(DATA_ECLIPSE, eclipse);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_ECLIPSE, false);
    }

    public boolean isEclipse() {
        // Read from synced data, so client and server agree on the form.
        return entityData.get(DATA_ECLIPSE);
    }

    protected Item getDefaultItem() {
        return ModItems.PRISM_SHARD.get();
    }

    protected double getDefaultGravity() {
        return 0.0;
    }

    @Override
    public void tick() {
        super.tick();
        // Client copies only draw the trail, and expiry runs on the server.
        if (level().isClientSide()) {
            level().addParticle(isEclipse() ? ModParticles.ECLIPSE_TYPE : ModParticles.SPECTRUM_TYPE,
                    getX(), getY(), getZ(), 0.0, 0.0, 0.0);
        } else if (tickCount > 100) {
            discard();
        }
    }

    @Override
    protected boolean canHitEntity(Entity target) {
        // Passes through the boss, its mirrors and other shards, so a crossed
        // volley does not break itself.
        return !(target instanceof Kaleidarch) && !(target instanceof KaleidarchMirror)
                && !(target instanceof PrismShard) && super.canHitEntity(target);
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        super.onHitEntity(result);
        Entity target = result.getEntity();
        if (level() instanceof ServerLevel serverLevel) {
            target.hurtServer(serverLevel, damageSources().thrown(this, getOwner()), damage);
            // Without a living owner the hit only deals damage.
            if (target instanceof LivingEntity alive && getOwner() instanceof LivingEntity caster) {
                // Both curses are passed 100 and 0, the same values ChromaOrb passes for all of
                // its curses except index 3.
                ConvergenceGear.curse(alive, caster,
                        ModEffects.holder(isEclipse() ? ModEffects.ECLIPSE : ModEffects.REFRACTION),
                        100, 0);
            }
        }
    }

    @Override
    protected void onHit(HitResult result) {
        super.onHit(result);
        if (level() instanceof ServerLevel serverLevel) {
            // The burst colour follows the form, just as the trail does.
            serverLevel.sendParticles(isEclipse() ? ModParticles.ECLIPSE_TYPE : ModParticles.SPECTRUM_TYPE,
                    getX(), getY(), getZ(), 8, 0.15, 0.15, 0.15, 0.08);
            playSound(SoundEvents.AMETHYST_CLUSTER_BREAK, 0.5f, 1.4f);
            discard();
        }
    }
}

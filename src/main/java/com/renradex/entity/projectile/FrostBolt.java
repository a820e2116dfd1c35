/*
 * A frost projectile with two launch forms: the owner-thrown form flies with no gravity, and the
 * positional form sets a synced falling flag that turns on 0.04 gravity. Because the flag is
 * synced entity data, the client applies the same gravity as the server. The client draws a shard
 * trail, while the server removes the bolt after 120 ticks. On an entity hit it deals the stored
 * damage, slows and adds freeze time, then onHit bursts shards and removes it.
 */
package com.renradex.entity.projectile;

import com.renradex.registry.ModEntities;
import com.renradex.registry.ModItems;
import com.renradex.registry.ModParticles;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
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
 * Frost bolt. Flies straight when thrown by its owner, or falls under gravity
 * when spawned at a fixed position. Slows and chills what it hits.
 */
public class FrostBolt extends ThrowableItemProjectile {
    /**
     * Defaults to false in defineSynchedData, so only the positional constructor makes a bolt
     * fall.
     */
    private static final EntityDataAccessor<Boolean> DATA_FALLING =
            SynchedEntityData.defineId(FrostBolt.class, EntityDataSerializers.BOOLEAN);

    /**
     * Damage for bolts built by the type constructor; both spawning constructors replace it.
     */
    private float damage = 4.0f;

    public FrostBolt(EntityType<? extends FrostBolt> type, Level level) {
        super(type, level);
    }

    public FrostBolt(Level level, LivingEntity owner, float damage) {
        super(ModEntities.FROST_BOLT.get(), owner, level, new ItemStack(ModItems.FROST_BOLT.get()));
        this.damage = damage;
    }

    /** Falling variant spawned at a fixed position. */
    public FrostBolt(Level level, double x, double y, double z, LivingEntity owner, float damage) {
        super(ModEntities.FROST_BOLT.get(), x, y, z, level, new ItemStack(ModItems.FROST_BOLT.get()));
        setOwner(owner);
        this.damage = damage;
        // This runs after super, because the data entry only exists once the base constructor has
        // called defineSynchedData.
        this.entityData.set(DATA_FALLING, true);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_FALLING, false);
    }

    protected Item getDefaultItem() {
        return ModItems.FROST_BOLT.get();
    }

    protected double getDefaultGravity() {
        return entityData.get(DATA_FALLING) ? 0.04 : 0.0;
    }

    @Override
    public void tick() {
        super.tick();
        if (level().isClientSide()) {
            level().addParticle(ModParticles.FROST_SHARD_TYPE, getX(), getY(), getZ(), 0.0, 0.0, 0.0);
        } else if (tickCount > 120) {
            discard();
        }
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        super.onHitEntity(result);
        Entity target = result.getEntity();
        // A bolt never hurts its own owner.
        if (level() instanceof ServerLevel serverLevel && target != getOwner()) {
            target.hurtServer(serverLevel, damageSources().thrown(this, getOwner()), damage);
            if (target instanceof LivingEntity alive) {
                // Slowness II for 60 ticks.
                alive.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 60, 1), getEffectSource());
                // Adds 40 freeze ticks but caps the total at 40 past the freeze threshold. With a
                // threshold of 140 and 150 ticks already frozen, min(180, 190) leaves 180.
                alive.setTicksFrozen(Math.min(alive.getTicksRequiredToFreeze() + 40,
                        alive.getTicksFrozen() + 40));
            }
        }
    }

    @Override
    protected void onHit(HitResult result) {
        super.onHit(result);
        if (level() instanceof ServerLevel serverLevel) {
            serverLevel.sendParticles(ModParticles.FROST_SHARD_TYPE, getX(), getY(), getZ(),
                    10, 0.2, 0.2, 0.2, 0.08);
            playSound(SoundEvents.GLASS_BREAK, 0.5f, 1.6f);
            discard();
        }
    }
}

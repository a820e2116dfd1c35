/*
 * The server sets a synced hidden flag on each AI step. The flag is true only while the stalker
 * has a target farther than 4 blocks away and its reveal countdown is at 0. Landing an attack or
 * taking damage resets that countdown to 60 AI steps. Every tick, hideAmount eases 10% of the way
 * toward the flag, and oHideAmount keeps the previous tick's value.
 */
package com.renradex.entity;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

/**
 * A Frond Stalker: hides among the fronds while it stalks a target from afar, and shows itself
 * when it strikes or is hurt.
 */
public class FrondStalker extends SiftMonster {

    /**
     * Kept in synced entity data so clients see the flag that customServerAiStep sets.
     */
    private static final EntityDataAccessor<Boolean> DATA_HIDDEN =
        SynchedEntityData.defineId(FrondStalker.class, EntityDataSerializers.BOOLEAN);

    /** How hidden it looks, 0 (seen) to 1 (hidden), eased toward the synced flag each tick. */
    public float oHideAmount;
    public float hideAmount;
    /**
     * Counts down by one on each server AI step and blocks hiding while above 0.
     */
    private int revealTicks;

    public FrondStalker(EntityType<? extends FrondStalker> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return attributes(20.0, 5.0, 0.3);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_HIDDEN, false);
    }

    @Override
    public void tick() {
        // Saved before super.tick, so oHideAmount and hideAmount hold the values from before and
        // after this tick.
        oHideAmount = hideAmount;
        super.tick();
        // Each tick closes 10% of the remaining gap. Starting from 0, it goes 0.1, 0.19, 0.271,
        // and so on, so it approaches 1 without a jump.
        hideAmount = Mth.lerp(0.1F, hideAmount, entityData.get(DATA_HIDDEN) ? 1.0F : 0.0F);
    }

    @Override
    protected void customServerAiStep(ServerLevel level) {
        super.customServerAiStep(level);
        if (revealTicks > 0) {
            revealTicks--;
        }
        LivingEntity target = getTarget();
        // distanceToSqr is squared, so 16.0 means 4 blocks. With no target, the stalker is shown.
        entityData.set(DATA_HIDDEN, revealTicks == 0 && target != null && distanceToSqr(target) > 16.0);
    }

    @Override
    public boolean doHurtTarget(ServerLevel level, Entity target) {
        // Set before the attack runs, so the stalker shows itself for every swing, whether or not
        // the hit lands.
        revealTicks = 60;
        return super.doHurtTarget(level, target);
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float damage) {
        boolean hurt = super.hurtServer(level, source, damage);
        if (hurt) {
            // Only damage the parent accepts resets the countdown; hits it rejects leave the
            // stalker hidden.
            revealTicks = 60;
        }
        return hurt;
    }
}

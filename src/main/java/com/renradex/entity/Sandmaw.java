/*
 * A melee monster that stays buried and immobile until its target is within 6 blocks. The synced
 * buried flag is recomputed every server tick. The flag is then read on both sides to freeze
 * movement and to pick the idle animation.
 */
package com.renradex.entity;

import com.geckolib.animation.RawAnimation;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * A Sandmaw: lies buried in the dunes while it has no target or waits for one, and surfaces to
 * bite when its target comes close.
 */
public class Sandmaw extends SiftMonster {

    /**
     * Synced so clients can show the buried animation.
     */
    private static final EntityDataAccessor<Boolean> DATA_BURIED =
        SynchedEntityData.defineId(Sandmaw.class, EntityDataSerializers.BOOLEAN);
    /**
     * Swapped in for the standing idle loop while the flag is set.
     */
    private static final RawAnimation BURIED = RawAnimation.begin().thenLoop("buried");

    public Sandmaw(EntityType<? extends Sandmaw> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return attributes(24.0, 6.0, 0.28);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // Starts buried, so it begins hidden before its first AI tick.
        builder.define(DATA_BURIED, true);
    }

    public boolean isBuried() {
        return entityData.get(DATA_BURIED);
    }

    @Override
    protected void customServerAiStep(ServerLevel level) {
        super.customServerAiStep(level);
        LivingEntity target = getTarget();
        // 36 is 6 squared. For example, a target 5 blocks away (25) makes it surface, while one 7
        // blocks away (49), or none at all, keeps it buried.
        entityData.set(DATA_BURIED, target == null || distanceToSqr(target) > 36.0);
    }

    /** Buried, it waits where it lies. */
    @Override
    public void travel(Vec3 input) {
        // Zero input means it steers nowhere while buried, even though its goals may still pick a
        // path toward the target.
        super.travel(isBuried() ? Vec3.ZERO : input);
    }

    @Override
    protected RawAnimation idle() {
        // Read by the parent's main controller whenever it is not moving, so the animation follows
        // the flag.
        return isBuried() ? BURIED : IDLE;
    }
}

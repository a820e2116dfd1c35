/*
 * Gives a Sift monster a synced camouflage flag that the server sets on every AI step. The flag is
 * on while the mantis has no target and its navigation has finished or has no path, and off as
 * soon as either changes. Clients read it through isCamouflaged.
 */
package com.renradex.entity;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

/** A Thornmantis: camouflaged while it stands still and isn't attacking. */
public class Thornmantis extends SiftMonster {

    private static final EntityDataAccessor<Boolean> DATA_CAMOUFLAGED =
        SynchedEntityData.defineId(Thornmantis.class, EntityDataSerializers.BOOLEAN);

    public Thornmantis(EntityType<? extends Thornmantis> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return attributes(22.0, 6.0, 0.3);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_CAMOUFLAGED, false);
    }

    public boolean isCamouflaged() {
        return entityData.get(DATA_CAMOUFLAGED);
    }

    @Override
    protected void customServerAiStep(ServerLevel level) {
        super.customServerAiStep(level);
        // Written on every step whether or not it changed; movement and targeting decide it
        // entirely, and no other state is kept.
        entityData.set(DATA_CAMOUFLAGED, getTarget() == null && getNavigation().isDone());
    }
}

package com.renradex.entity.boss;

import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraftforge.entity.PartEntity;

/**
 * A body segment of the {@link AuroraWyrm}: moved by the wyrm, sized to its place along the
 * body, and any hit on it is taken by the wyrm.
 */
public class WyrmPart extends PartEntity<AuroraWyrm> {

    private final float scale;

    public WyrmPart(AuroraWyrm parent, float scale) {
        super(parent);
        this.scale = scale;
        refreshDimensions();
    }

    @Override
    public EntityDimensions getDimensions() {
        return super.getDimensions().scale(scale);
    }

    @Override
    public boolean isPickable() {
        return true;
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float damage) {
        return getParent().hurtServer(level, source, damage);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
    }
}

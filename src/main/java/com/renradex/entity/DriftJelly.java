package com.renradex.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

/** The Drift Jelly, an ambient jelly that drifts slowly through the air. */
public class DriftJelly extends SiftFlier {

    public DriftJelly(EntityType<? extends DriftJelly> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return attributes(8.0, 0.1);
    }

    @Override
    protected int strollInterval() {
        return 40;
    }
}

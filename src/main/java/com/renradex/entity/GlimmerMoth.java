package com.renradex.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

/** The Glimmer Moth, a small ambient flier that flits from spot to spot in the air. */
public class GlimmerMoth extends SiftFlier {

    public GlimmerMoth(EntityType<? extends GlimmerMoth> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return attributes(4.0, 0.18);
    }

    @Override
    protected int strollInterval() {
        return 10;
    }
}

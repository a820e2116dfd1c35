package com.renradex.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

/** The Skywhale, a huge ambient creature that swims slowly through the sky. */
public class Skywhale extends SiftFlier {

    public Skywhale(EntityType<? extends Skywhale> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return attributes(60.0, 0.12);
    }

    @Override
    protected int strollInterval() {
        return 60;
    }
}

package com.renradex.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/** A Frost Wraith: a floating ghost, summoned by the Rime Knight, that drifts after its target. */
public class FrostWraith extends SiftMonster {

    public FrostWraith(EntityType<? extends FrostWraith> type, Level level) {
        super(type, level);
        fly();
    }

    public static AttributeSupplier.Builder createAttributes() {
        return attributes(20.0, 5.0, 0.25).add(Attributes.FLYING_SPEED, 0.5);
    }
}

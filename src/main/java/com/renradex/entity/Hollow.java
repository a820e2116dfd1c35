package com.renradex.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

/** A Hollow: a tall husk that serves the Sifter and hunts players in melee. */
public class Hollow extends SiftMonster {

    public Hollow(EntityType<? extends Hollow> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return attributes(30.0, 6.0, 0.25);
    }
}

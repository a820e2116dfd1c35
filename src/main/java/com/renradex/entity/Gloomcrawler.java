/*
 * A melee ground monster that uses the shared monster behaviour and changes only its stats.
 */
package com.renradex.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

/** A Gloomcrawler: a flat crawler of the Sift's structures. */
public class Gloomcrawler extends SiftMonster {

    public Gloomcrawler(EntityType<? extends Gloomcrawler> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // 14 health, 4 melee damage and 0.3 speed, passed in that order.
        return attributes(14.0, 4.0, 0.3);
    }
}

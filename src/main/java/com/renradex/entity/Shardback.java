/*
 * An armoured melee monster built on the shared monster behaviour.
 */
package com.renradex.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/** A Shardback: a low crawler under a shard carapace. */
public class Shardback extends SiftMonster {

    public Shardback(EntityType<? extends Shardback> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // 24 health, 5 damage and 0.22 speed, with 8 points of armour that cut the damage it
        // takes.
        return attributes(24.0, 5.0, 0.22)
            .add(Attributes.ARMOR, 8.0);
    }
}

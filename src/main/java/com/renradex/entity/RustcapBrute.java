/*
 * A slow, heavy melee monster built on the shared monster behaviour, with partial knockback
 * resistance added.
 */
package com.renradex.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/** A Rustcap Brute: a big, slow, hard-hitting fungal brute. */
public class RustcapBrute extends SiftMonster {

    public RustcapBrute(EntityType<? extends RustcapBrute> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // 40 health, 9 damage and 0.22 speed. 0.6 knockback resistance leaves it a 60 percent
        // chance to shrug off each knockback.
        return attributes(40.0, 9.0, 0.22)
            .add(Attributes.KNOCKBACK_RESISTANCE, 0.6);
    }
}

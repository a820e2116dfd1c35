/*
 * A SiftMonster that adds only its attribute values. RenraDex.registerAttributes binds them to the
 * DUSKHOUND type.
 */
package com.renradex.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

/** A Duskhound: a swift hound of the Sift's structures. */
public class Duskhound extends SiftMonster {

    public Duskhound(EntityType<? extends Duskhound> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return attributes(16.0, 4.0, 0.35);
    }
}

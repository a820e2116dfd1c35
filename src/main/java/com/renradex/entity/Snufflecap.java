/*
 * Defines a passive Sift creature that breeds on the items in its food tag, handed to SiftAnimal.
 */
package com.renradex.entity;

import com.renradex.registry.ModTags;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/** The Snufflecap, a passive creature of the Sift that breeds on its food. */
public class Snufflecap extends SiftAnimal {

    public Snufflecap(EntityType<? extends Snufflecap> type, Level level) {
        super(type, level, ModTags.Items.SNUFFLECAP_FOOD);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the standard mob attributes and overrides two of them: 10 health and 0.25
        // movement speed.
        return Mob.createMobAttributes()
            .add(Attributes.MAX_HEALTH, 10.0)
            .add(Attributes.MOVEMENT_SPEED, 0.25);
    }
}

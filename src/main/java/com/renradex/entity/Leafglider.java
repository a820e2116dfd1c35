/*
 * A passive animal that falls slowly: after each normal movement step, a downward speed faster
 * than 0.1 blocks per tick is cut to 0.1. It also takes no fall damage.
 */
package com.renradex.entity;

import com.renradex.registry.ModTags;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** The Leafglider, a small passive creature that glides down instead of falling, and breeds on its food. */
public class Leafglider extends SiftAnimal {

    public Leafglider(EntityType<? extends Leafglider> type, Level level) {
        super(type, level, ModTags.Items.LEAFGLIDER_FOOD);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
            .add(Attributes.MAX_HEALTH, 6.0)
            .add(Attributes.MOVEMENT_SPEED, 0.25);
    }

    @Override
    public void aiStep() {
        // The cap is applied after the normal step, so it overrides the speed that gravity has
        // just added.
        super.aiStep();
        Vec3 motion = getDeltaMovement();
        // For example, a downward speed of -0.4 becomes -0.1, while -0.05, upward motion and
        // standing on the ground are left as they are.
        if (!onGround() && motion.y < -0.1) {
            setDeltaMovement(motion.x, -0.1, motion.z);
        }
    }

    @Override
    public boolean causeFallDamage(double fallDistance, float multiplier, DamageSource source) {
        // Returning false means the glide never hurts it on landing, whatever the fall distance.
        return false;
    }
}

/*
 * A passive animal that moves in hops: each server tick, while it is on the ground with a path
 * still to follow, it is told to jump.
 */
package com.renradex.entity;

import com.renradex.registry.ModTags;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/** The Jelly Hopper, a passive jelly creature that hops wherever it goes and breeds on its food. */
public class JellyHopper extends SiftAnimal {

    public JellyHopper(EntityType<? extends JellyHopper> type, Level level) {
        super(type, level, ModTags.Items.JELLY_HOPPER_FOOD);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
            .add(Attributes.MAX_HEALTH, 8.0)
            .add(Attributes.MOVEMENT_SPEED, 0.25);
    }

    @Override
    protected void customServerAiStep(ServerLevel level) {
        super.customServerAiStep(level);
        // The jump is asked for only while the path is unfinished, so it hops as it travels and
        // stands still when idle. It runs after the parent step, once the goals have set the path.
        if (onGround() && !getNavigation().isDone()) {
            setJumping(true);
        }
    }
}

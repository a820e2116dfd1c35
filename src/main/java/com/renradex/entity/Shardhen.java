/*
 * A breedable animal in which each adult counts down a per-entity timer every server tick. When
 * the timer runs out it drops an egg where it stands and draws a new random delay.
 */
package com.renradex.entity;

import com.renradex.registry.ModItems;
import com.renradex.registry.ModTags;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** The Shardhen, a chicken-like creature: an adult lays a Shardhen Egg every five to ten minutes. */
public class Shardhen extends SiftAnimal {

    /**
     * 6000 to 11999 ticks, which is five to just under ten minutes at 20 ticks a second. The timer
     * is not saved, so a reloaded hen draws a fresh one.
     */
    private int eggTime = 6000 + random.nextInt(6000);

    public Shardhen(EntityType<? extends Shardhen> type, Level level) {
        super(type, level, ModTags.Items.SHARDHEN_FOOD);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
            .add(Attributes.MAX_HEALTH, 4.0)
            .add(Attributes.MOVEMENT_SPEED, 0.25);
    }

    @Override
    protected void customServerAiStep(ServerLevel level) {
        super.customServerAiStep(level);
        // The timer is frozen while it is a baby and resumes where it stopped once it grows up.
        if (!isBaby() && --eggTime <= 0) {
            drop(level, new ItemStack(ModItems.SHARDHEN_EGG.get()));
            // Each egg draws a new delay in the same range, so the laying times vary.
            eggTime = 6000 + random.nextInt(6000);
        }
    }
}

/*
 * After each hit the blade gives the target Slowness II for 60 ticks, credited to the attacker. It
 * adds 60 ticks of freezing to targets that can freeze, and on the server it bursts 12 frost
 * shards at the target's middle height.
 */
package com.renradex.item;

import com.renradex.registry.ModParticles;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * The Frostbloom Sentinel's blade: its hits chill, slowing the target and frosting it over.
 */
public class FrostbloomBladeItem extends Item {
    public FrostbloomBladeItem(final Item.Properties properties) {
        super(properties);
    }

    @Override
    public void postHurtEnemy(final ItemStack stack, final LivingEntity target, final LivingEntity attacker) {
        super.postHurtEnemy(stack, target, attacker);
        target.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 60, 1), attacker);
        if (target.canFreeze()) {
            // Freezing is capped at the ticks needed to freeze fully, so repeated hits hold the
            // target at that threshold rather than piling up; for example, a target at 100 of 140
            // goes to 140, not 160.
            target.setTicksFrozen(Math.min(target.getTicksRequiredToFreeze(), target.getTicksFrozen() + 60));
        }
        if (target.level() instanceof final ServerLevel level) {
            level.sendParticles(ModParticles.FROST_SHARD_TYPE, target.getX(), target.getY(0.5), target.getZ(), 12, 0.3, 0.4, 0.3, 0.05);
        }
    }
}

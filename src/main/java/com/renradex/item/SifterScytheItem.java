/*
 * After each hit the scythe gives the target Wither II for 100 ticks, credited to the attacker,
 * and on the server it scatters 12 void motes around the target's middle height.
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
 * The Sifter's scythe: its hits draw the void into the target, withering it.
 */
public class SifterScytheItem extends Item {
    public SifterScytheItem(final Item.Properties properties) {
        super(properties);
    }

    @Override
    public void postHurtEnemy(final ItemStack stack, final LivingEntity target, final LivingEntity attacker) {
        super.postHurtEnemy(stack, target, attacker);
        target.addEffect(new MobEffectInstance(MobEffects.WITHER, 100, 1), attacker);
        // Only a server level sends particles, and it passes them on to nearby clients; on the
        // client this check fails and nothing is spawned.
        if (target.level() instanceof final ServerLevel level) {
            level.sendParticles(ModParticles.VOID_MOTE_TYPE, target.getX(), target.getY(0.5), target.getZ(), 12, 0.3, 0.4, 0.3, 0.02);
        }
    }
}

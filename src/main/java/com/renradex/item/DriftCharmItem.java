/*
 * While the charm is held in a hand, its holder gets Slow Falling whenever they are airborne, not
 * gliding, and dropping faster than 0.35 blocks per tick.
 */
package com.renradex.item;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.jspecify.annotations.Nullable;

/**
 * A charm that grants Slow Falling while held in either hand and falling fast.
 */
public class DriftCharmItem extends Item {
    public DriftCharmItem(final Item.Properties properties) {
        super(properties);
    }

    @Override
    public void inventoryTick(final ItemStack stack, final ServerLevel level, final Entity owner, @Nullable final EquipmentSlot slot) {
        // Any slot other than the two hands, including a null slot, ends the tick here.
        if (slot != EquipmentSlot.MAINHAND && slot != EquipmentSlot.OFFHAND) {
            return;
        }
        // Falling fast: airborne, descending quickly and not gliding
        if (owner instanceof final LivingEntity entity
                && !entity.onGround()
                && entity.getDeltaMovement().y < -0.35
                && !entity.isFallFlying()) {
            // The 30-tick effect is renewed on every tick of a fast fall, so it runs out about a
            // second and a half after the fall slows or ends.
            entity.addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING, 30, 0, true, false, true));
        }
    }

    @Override
    public boolean isFoil(final ItemStack stack) {
        return true;
    }
}

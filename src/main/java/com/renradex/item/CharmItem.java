package com.renradex.item;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.jspecify.annotations.Nullable;

/**
 * A held talisman: hold the item in either hand and you carry its effect.
 */
public class CharmItem extends Item {
    private final Holder<MobEffect> effect;
    private final int amplifier;

    public CharmItem(final Holder<MobEffect> effect, final int amplifier, final Item.Properties properties) {
        super(properties);
        this.effect = effect;
        this.amplifier = amplifier;
    }

    /**
     * slot is null for items outside equipment slots, and the hand check below rejects that case
     * too.
     */
    @Override
    public void inventoryTick(final ItemStack stack, final ServerLevel level, final Entity owner, @Nullable final EquipmentSlot slot) {
        // Only while held in a hand
        if (slot != EquipmentSlot.MAINHAND && slot != EquipmentSlot.OFFHAND) {
            return;
        }
        // Refresh a three-second ambient effect once a second, without particles
        if (owner instanceof LivingEntity entity && owner.tickCount % 20 == 0) {
            // Sixty ticks outlasts the 20-tick refresh, so the effect never lapses while held. The
            // flags mark it ambient, hide particles and keep the icon.
            entity.addEffect(new MobEffectInstance(this.effect, 60, this.amplifier, true, false, true));
        }
    }

    @Override
    public boolean isFoil(final ItemStack stack) {
        return true;
    }
}

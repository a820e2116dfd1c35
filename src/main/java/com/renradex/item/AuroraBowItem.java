package com.renradex.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * A bow that draws about 50% faster and fires {@linkplain #customArrow glowing, gravity-free} arrows.
 */
public class AuroraBowItem extends BowItem {
    public AuroraBowItem(final Item.Properties properties) {
        super(properties);
    }

    @Override
    public boolean releaseUsing(final ItemStack stack, final Level level, final LivingEntity entity, final int remainingTime) {
        // Vanilla computes pull power from how long you held it; count the held time as 1.5 times longer
        // so the bow reaches full power sooner.
        final int full = this.getUseDuration(stack, entity);
        final int held = full - remainingTime;
        // Held ticks count 1.5 times, capped at full so the remaining time passed to vanilla never
        // goes below zero. For example, 10 ticks held reads as 15, so vanilla sees full draw after
        // about two thirds of the usual time.
        final int boosted = Math.min(full, (int) (held * 1.5F));
        return super.releaseUsing(stack, level, entity, full - boosted);
    }

    @Override
    public AbstractArrow customArrow(final AbstractArrow arrow, final ItemStack projectile, final ItemStack weapon) {
        arrow.setBaseDamage(4.0D);
        // Without gravity the arrow travels in a straight line instead of dropping.
        arrow.setNoGravity(true);
        arrow.setGlowingTag(true);
        return arrow;
    }
}

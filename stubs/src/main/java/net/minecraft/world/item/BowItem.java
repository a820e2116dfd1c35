// Stand-in for Minecraft's net.minecraft.world.item.BowItem: drawn while used, shoots an arrow on release with a
// power that grows with the draw time.
package net.minecraft.world.item;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;

public class BowItem extends ProjectileWeaponItem {
    public static final int MAX_DRAW_DURATION = 20;
    public static final int DEFAULT_RANGE = 15;

    public BowItem(Item.Properties properties) {
        super(properties);
    }

    /** Starts drawing when the player has ammunition. */
    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        if (getProjectile(player).isEmpty()) return InteractionResult.FAIL;
        player.startUsingItem(hand);
        return InteractionResult.CONSUME;
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        return 72000;
    }

    /** Shoots one arrow with the power of the draw so far (nothing under a tenth of full power). */
    @Override
    public boolean releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        ItemStack ammo = getProjectile(entity);
        if (ammo.isEmpty()) return false;
        float power = getPowerForTime(getUseDuration(stack, entity) - timeLeft);
        if (power < 0.1F) return false;
        if (level instanceof ServerLevel serverLevel) {
            AbstractArrow arrow = customArrow(new Arrow(serverLevel, entity, ammo.copyWithCount(1), stack));
            int powerLevel = EnchantmentHelper.getItemEnchantmentLevel(Enchantments.holder(Enchantments.POWER), stack);
            if (powerLevel > 0) arrow.setBaseDamage(arrow.getBaseDamage() + 0.5 * powerLevel + 0.5);
            if (power == 1.0F) arrow.setCritArrow(true);
            arrow.shootFromRotation(entity, entity.getXRot(), entity.getYRot(), 0.0F, power * 3.0F, 1.0F);
            serverLevel.addFreshEntity(arrow);
            stack.hurtAndBreak(1, entity, entity.getUsedItemHand());
            boolean infinite = EnchantmentHelper.getItemEnchantmentLevel(Enchantments.holder(Enchantments.INFINITY), stack) > 0;
            if (!infinite) ammo.consume(1, entity);
        }
        level.playSound(null, entity.blockPosition(), SoundEvents.ARROW_SHOOT, SoundSource.PLAYERS, 1.0F,
                1.0F / (level.getRandom().nextFloat() * 0.4F + 1.2F) + power * 0.5F);
        return true;
    }

    /** The draw's power (0 to 1) after {@code ticks} of drawing. */
    public static float getPowerForTime(int ticks) {
        float f = ticks / (float) MAX_DRAW_DURATION;
        f = (f * f + f * 2.0F) / 3.0F;
        return Math.min(f, 1.0F);
    }

    /** Minecraft Forge: lets a bow change the arrow it is about to shoot. */
    public AbstractArrow customArrow(AbstractArrow arrow) {
        return arrow;
    }

    @Override
    public int getDefaultProjectileRange() {
        return DEFAULT_RANGE;
    }
}

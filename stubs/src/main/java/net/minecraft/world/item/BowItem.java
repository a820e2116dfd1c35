// Stand-in for Minecraft's net.minecraft.world.item.BowItem: a bow.
package net.minecraft.world.item;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.*;
import net.minecraft.world.level.Level;

public class BowItem extends Item {
    public BowItem(Item.Properties properties) { super(properties); }
    @Override public int getUseDuration(ItemStack stack, LivingEntity entity) { return 72000; }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        if (getProjectile(player).isEmpty()) return InteractionResult.FAIL;
        player.startUsingItem(hand);
        return InteractionResult.CONSUME;
    }

    @Override
    public boolean releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        ItemStack ammo = getProjectile(entity);
        float t = (getUseDuration(stack, entity) - timeLeft) / 20.0F, power = Math.min((t * t + t * 2.0F) / 3.0F, 1.0F);
        if (ammo.isEmpty() || power < 0.1F || !(level instanceof ServerLevel sl)) return false;
        AbstractArrow arrow = customArrow(new Arrow(sl, entity, ammo.copyWithCount(1), stack), ammo, stack);
        // Full power makes no critical arrow here, unlike Minecraft.
        arrow.shoot(entity.getLookAngle().x, entity.getLookAngle().y, entity.getLookAngle().z, power * 3.0F, 1.0F);
        sl.addFreshEntity(arrow);
        stack.hurtAndBreak(1, entity, entity.getUsedItemHand());
        ammo.consume(1, entity);
        return true;
    }

    /** Minecraft Forge: lets a bow change the arrow it is about to shoot. */
    public AbstractArrow customArrow(AbstractArrow arrow, ItemStack projectileStack, ItemStack weaponStack) { return arrow; }

    public ItemStack getProjectile(LivingEntity shooter) {
        // Only plain arrows count, main hand before off-hand; Minecraft's bow also takes tipped
        // and spectral arrows and checks the off-hand first.
        for (InteractionHand hand : InteractionHand.values()) if (shooter.getItemInHand(hand).is(Items.ARROW)) return shooter.getItemInHand(hand);
        if (!(shooter instanceof Player p)) return ItemStack.EMPTY;
        for (int i = 0; i < 36; i++) if (p.getInventory().getItem(i).is(Items.ARROW)) return p.getInventory().getItem(i);
        return p.hasInfiniteMaterials() ? new ItemStack(Items.ARROW) : ItemStack.EMPTY;
    }
}

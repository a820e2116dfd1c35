// Stand-in for Minecraft's net.minecraft.world.item.ProjectileWeaponItem: a weapon that shoots ammunition.
package net.minecraft.world.item;

import java.util.function.Predicate;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public abstract class ProjectileWeaponItem extends Item {
    public static final Predicate<ItemStack> ARROW_ONLY = stack -> stack.is(Items.ARROW);

    protected ProjectileWeaponItem(Item.Properties properties) {
        super(properties);
    }

    public Predicate<ItemStack> getAllSupportedProjectiles() {
        return ARROW_ONLY;
    }

    public abstract int getDefaultProjectileRange();

    /**
     * The ammunition the shooter would use: what it holds in a hand, else the first in its inventory; a player with
     * infinite materials always has an arrow. Empty when there is none.
     */
    public ItemStack getProjectile(LivingEntity shooter) {
        Predicate<ItemStack> supported = getAllSupportedProjectiles();
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack held = shooter.getItemInHand(hand);
            if (supported.test(held)) return held;
        }
        if (shooter instanceof Player player) {
            for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
                ItemStack stack = player.getInventory().getItem(i);
                if (supported.test(stack)) return stack;
            }
            if (player.hasInfiniteMaterials()) return new ItemStack(Items.ARROW);
        }
        return ItemStack.EMPTY;
    }
}

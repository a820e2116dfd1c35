// Stand-in for Minecraft's net.minecraft.world.item.ItemUtils: helpers for filling containers such as buckets.
package net.minecraft.world.item;

import net.minecraft.world.entity.player.Player;

public final class ItemUtils {
    /**
     * One of {@code empty} becomes {@code filled}: the filled stack is returned to go in the hand when the empty
     * one was the last, otherwise it goes into the inventory (or is dropped) and the rest is returned.
     */
    public static ItemStack createFilledResult(ItemStack empty, Player player, ItemStack filled) {
        boolean infinite = player.hasInfiniteMaterials();
        if (infinite) {
            boolean has = false;
            for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
                has |= ItemStack.isSameItemSameComponents(player.getInventory().getItem(i), filled);
            }
            if (!has) player.getInventory().add(filled);
            return empty;
        }
        empty.shrink(1);
        if (empty.isEmpty()) return filled;
        if (!player.getInventory().add(filled)) player.drop(filled, false);
        return empty;
    }

    private ItemUtils() {}
}

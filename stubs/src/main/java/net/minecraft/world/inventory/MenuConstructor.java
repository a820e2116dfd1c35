// Stand-in for Minecraft's net.minecraft.world.inventory.MenuConstructor: makes a menu for a player.
package net.minecraft.world.inventory;

import org.jspecify.annotations.Nullable;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

@FunctionalInterface
public interface MenuConstructor {
    @Nullable AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player);
}

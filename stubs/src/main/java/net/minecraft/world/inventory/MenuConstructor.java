// Stand-in for Minecraft's net.minecraft.world.inventory.MenuConstructor: makes a menu.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.*;

@FunctionalInterface
public interface MenuConstructor {
    AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player);
}

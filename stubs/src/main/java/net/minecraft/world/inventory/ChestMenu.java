// Stand-in for Minecraft's net.minecraft.world.inventory.ChestMenu: a chest's rows of slots, then the player's.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.ItemStack;

public class ChestMenu extends AbstractContainerMenu {
    private final int size;

    private ChestMenu(int containerId, Inventory inventory, Container chest, int rows) {
        super(containerId);
        size = rows * 9;
        for (int i = 0; i < size; i++) addSlot(new Slot(chest, i, 0, 0));
        addStandardInventorySlots(inventory);
    }

    public static ChestMenu threeRows(int containerId, Inventory inventory, Container chest) {
        return new ChestMenu(containerId, inventory, chest, 3);
    }

    @Override public ItemStack quickMoveStack(Player player, int index) { return index < size ? moveToInventory(player, index) : ItemStack.EMPTY; }
    /**
     * Always true in this stub, where Minecraft asks the chest's container, which checks the
     * player's distance.
     */
    @Override public boolean stillValid(Player player) { return true; }
}

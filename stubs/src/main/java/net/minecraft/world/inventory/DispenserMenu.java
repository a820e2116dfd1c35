// Stand-in for Minecraft's net.minecraft.world.inventory.DispenserMenu: a dispenser's slots, then the player's.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.ItemStack;

public class DispenserMenu extends AbstractContainerMenu {
    public DispenserMenu(int containerId, Inventory inventory, Container dispenser) {
        super(containerId);
        for (int i = 0; i < 9; i++) addSlot(new Slot(dispenser, i, 0, 0));
        addStandardInventorySlots(inventory);
    }

    @Override public ItemStack quickMoveStack(Player player, int index) { return index < 9 ? moveToInventory(player, index) : ItemStack.EMPTY; }
    /**
     * Always true in this stub; Minecraft asks the dispenser's container.
     */
    @Override public boolean stillValid(Player player) { return true; }
}

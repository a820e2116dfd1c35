// Stand-in for Minecraft's net.minecraft.world.inventory.InventoryMenu: the player's own menu.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.*;

/** Slot 0 is the 2x2 grid's result, 1-4 the grid, 5-8 the armor (head to feet), 9-35 the inventory, 36-44 the hotbar, 45 the off-hand. */
public class InventoryMenu extends AbstractCraftingMenu {
    public InventoryMenu(Inventory inventory, Player owner) {
        super(0, owner, 2);
        for (int i = 39; i >= 36; i--) addSlot(new Slot(inventory, i, 0, 0));
        addStandardInventorySlots(inventory);
        addSlot(new Slot(inventory, 40, 0, 0));
    }
}

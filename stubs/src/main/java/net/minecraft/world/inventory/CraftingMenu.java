// Stand-in for Minecraft's net.minecraft.world.inventory.CraftingMenu: a crafting table's menu.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;

/** Slot 0 is the result, 1-9 the grid, 10-36 the inventory, 37-45 the hotbar. */
public class CraftingMenu extends AbstractCraftingMenu {
    public CraftingMenu(int containerId, Inventory inventory) { super(containerId, inventory.player, 3); addStandardInventorySlots(inventory); }
}

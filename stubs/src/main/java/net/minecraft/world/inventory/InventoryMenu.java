// Stand-in for Minecraft's net.minecraft.world.inventory.InventoryMenu: the player's own screen: the 2x2 crafting
// grid and its result, armor, inventory, hotbar and off-hand. Slot 0 is the result, 1-4 the grid, 5-8 the armor
// (head to feet), 9-35 the inventory, 36-44 the hotbar and 45 the off-hand.
package net.minecraft.world.inventory;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.Container;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.equipment.Equippable;

public class InventoryMenu extends AbstractContainerMenu {
    private static final EquipmentSlot[] ARMOR = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};
    /** The inventory's slots of the armor pieces above (feet, legs, chest, head follow the 36 main slots). */
    private static final int[] ARMOR_INVENTORY_SLOT = {39, 38, 37, 36};
    private static final int OFFHAND_INVENTORY_SLOT = 40;

    private final CraftingContainer craftSlots = new TransientCraftingContainer(this, 2, 2);
    private final ResultContainer resultSlots = new ResultContainer();
    private final Player owner;

    public InventoryMenu(Inventory inventory, Player owner) {
        super(0);
        this.owner = owner;
        addSlot(new ResultSlot(owner, craftSlots, resultSlots, 0, 154, 28));
        for (int y = 0; y < 2; y++) {
            for (int x = 0; x < 2; x++) addSlot(new Slot(craftSlots, x + y * 2, 98 + x * 18, 18 + y * 18));
        }
        for (int i = 0; i < ARMOR.length; i++) {
            EquipmentSlot equipmentSlot = ARMOR[i];
            addSlot(new Slot(inventory, ARMOR_INVENTORY_SLOT[i], 8, 8 + i * 18) {
                @Override
                public boolean mayPlace(ItemStack stack) {
                    Equippable equippable = stack.get(DataComponents.EQUIPPABLE);
                    return equippable != null && equippable.slot() == equipmentSlot;
                }

                @Override
                public int getMaxStackSize() {
                    return 1;
                }
            });
        }
        CraftingMenu.addInventorySlots(this, inventory);
        addSlot(new Slot(inventory, OFFHAND_INVENTORY_SLOT, 77, 62));
    }

    @Override
    public void slotsChanged(Container container) {
        if (container == craftSlots) resultSlots.setItem(0, CraftingMenu.resultFor(craftSlots, owner));
        super.slotsChanged(container);
    }

    /** Shift-click: results and grid stacks go to the inventory, armor to its slot, inventory and hotbar swap. */
    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        if (index == 0) return moveFromSlot(player, index, 9, 45, true);
        if (index < 9) return moveFromSlot(player, index, 9, 45, false);
        ItemStack stack = slots.get(index).getItem();
        Equippable equippable = stack.get(DataComponents.EQUIPPABLE);
        if (equippable != null) {
            for (int i = 0; i < ARMOR.length; i++) {
                if (ARMOR[i] == equippable.slot() && !slots.get(5 + i).hasItem()) return moveFromSlot(player, index, 5 + i, 6 + i, false);
            }
        }
        if (index < 36) return moveFromSlot(player, index, 36, 45, false);
        if (index < 45) return moveFromSlot(player, index, 9, 36, false);
        return moveFromSlot(player, index, 9, 45, false);
    }

    @Override
    public boolean stillValid(Player player) {
        return true;
    }

    /** Closing gives the grid's stacks back. */
    @Override
    public void removed(Player player) {
        super.removed(player);
        clearContainer(player, craftSlots);
    }

    public CraftingContainer getCraftSlots() {
        return craftSlots;
    }
}

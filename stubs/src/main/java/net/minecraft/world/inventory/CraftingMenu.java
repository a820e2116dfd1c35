// Stand-in for Minecraft's net.minecraft.world.inventory.CraftingMenu: a crafting table's 3x3 grid with its result,
// and the player's inventory. Slot 0 is the result, 1-9 the grid, 10-36 the inventory, 37-45 the hotbar.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;

public class CraftingMenu extends AbstractContainerMenu {
    private final CraftingContainer craftSlots = new TransientCraftingContainer(this, 3, 3);
    private final ResultContainer resultSlots = new ResultContainer();
    private final Player player;

    public CraftingMenu(int containerId, Inventory inventory) {
        super(containerId);
        this.player = inventory.player;
        addSlot(new ResultSlot(player, craftSlots, resultSlots, 0, 124, 35));
        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 3; x++) addSlot(new Slot(craftSlots, x + y * 3, 30 + x * 18, 17 + y * 18));
        }
        addInventorySlots(this, inventory);
    }

    /** The 27 inventory slots, then the 9 hotbar slots. */
    static void addInventorySlots(AbstractContainerMenu menu, Inventory inventory) {
        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 9; x++) menu.addSlot(new Slot(inventory, 9 + x + y * 9, 8 + x * 18, 84 + y * 18));
        }
        for (int x = 0; x < 9; x++) menu.addSlot(new Slot(inventory, x, 8 + x * 18, 142));
    }

    /** The grid changed: the result is what the first matching crafting recipe assembles (empty when none). */
    @Override
    public void slotsChanged(Container container) {
        if (container == craftSlots) {
            resultSlots.setItem(0, resultFor(craftSlots, player));
        }
        super.slotsChanged(container);
    }

    static ItemStack resultFor(CraftingContainer grid, Player player) {
        CraftingInput input = grid.asCraftInput();
        if (input.isEmpty()) return ItemStack.EMPTY;
        return RecipeManager.get().getRecipeFor(RecipeType.CRAFTING, input, player.level())
                .map(holder -> holder.value().assemble(input))
                .orElse(ItemStack.EMPTY);
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        if (index == 0) return moveFromSlot(player, index, 10, 46, true);
        if (index >= 10 && index < 37) return moveFromSlot(player, index, 37, 46, false);
        if (index >= 37 && index < 46) return moveFromSlot(player, index, 10, 37, false);
        return moveFromSlot(player, index, 10, 46, false);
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
}

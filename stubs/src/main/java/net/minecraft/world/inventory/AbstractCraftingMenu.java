// Stand-in for Minecraft's net.minecraft.world.inventory.AbstractCraftingMenu: a crafting grid and result.
package net.minecraft.world.inventory;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;

/** Slot 0 is the result of the first matching crafting recipe; slots 1 on are the grid. */
public abstract class AbstractCraftingMenu extends AbstractContainerMenu {
    protected final SimpleContainer craftSlots, resultSlots = new SimpleContainer(1);
    protected final Player owner;
    private final int width;

    protected AbstractCraftingMenu(int containerId, Player owner, int width) {
        super(containerId);
        this.owner = owner;
        this.width = width;
        craftSlots = new SimpleContainer(width * width);
        craftSlots.addListener(() -> slotsChanged(craftSlots));
        addSlot(new Slot(resultSlots, 0, 0, 0) {
            @Override
            public void onTake(Player player, ItemStack stack) {
                for (int i = 0; i < craftSlots.getContainerSize(); i++) {
                    Item remainder = craftSlots.getItem(i).getItem().getCraftingRemainder();
                    if (craftSlots.getItem(i).isEmpty()) continue;
                    craftSlots.removeItem(i, 1);
                    if (remainder != null && craftSlots.getItem(i).isEmpty()) craftSlots.setItem(i, new ItemStack(remainder));
                    else if (remainder != null && !player.getInventory().add(new ItemStack(remainder))) player.drop(new ItemStack(remainder), false);
                }
            }
        });
        for (int i = 0; i < width * width; i++) addSlot(new Slot(craftSlots, i, 0, 0));
    }

    @Override
    public void slotsChanged(Container container) {
        if (container != craftSlots) return;
        CraftingInput input = CraftingInput.of(width, width, craftSlots.getItems());
        resultSlots.setItem(0, RecipeManager.get().getRecipeFor(RecipeType.CRAFTING, input, owner.level())
                .map(r -> r.assemble(input)).orElse(ItemStack.EMPTY));
    }

    @Override public ItemStack quickMoveStack(Player player, int index) { return index <= width * width ? moveToInventory(player, index) : ItemStack.EMPTY; }
    /**
     * Always true in this stub; Minecraft's crafting table menu closes once the player is too far
     * from the table.
     */
    @Override public boolean stillValid(Player player) { return true; }
    @Override public void removed(Player player) { clearContainer(player, craftSlots); }
}

// Stand-in for Minecraft's net.minecraft.world.inventory.AbstractContainerMenu: an open menu's slots.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    public final int containerId;

    protected AbstractContainerMenu(int containerId) { this.containerId = containerId; }
    protected Slot addSlot(Slot slot) { slots.add(slot); return slot; }
    public Slot getSlot(int index) { return slots.get(index); }
    public abstract ItemStack quickMoveStack(Player player, int index);
    public abstract boolean stillValid(Player player);
    public void slotsChanged(Container container) {}
    /** Sends changed slots to the client: nothing to send without a connection. */
    public void broadcastChanges() {}
    /**
     * Minecraft returns or drops the cursor's stack here; this stub has none.
     */
    public void removed(Player player) {}

    protected void addStandardInventorySlots(Inventory inventory) {
        for (int i = 9; i < 45; i++) addSlot(new Slot(inventory, i % 36, 0, 0));
    }

    protected ItemStack moveToInventory(Player player, int index) {
        Slot slot = slots.get(index);
        ItemStack stack = slot.getItem(), before = stack.copy();
        if (stack.isEmpty() || !player.getInventory().add(stack)) return ItemStack.EMPTY;
        slot.set(stack.isEmpty() ? ItemStack.EMPTY : stack);
        slot.onTake(player, before);
        return before;
    }

    /**
     * A dead player still gets the items; Minecraft drops them for a dead or departed player.
     */
    protected void clearContainer(Player player, Container container) {
        for (int i = 0; i < container.getContainerSize(); i++) {
            ItemStack stack = container.removeItemNoUpdate(i);
            if (!player.getInventory().add(stack)) player.drop(stack, false);
        }
    }
}

// Stand-in for Minecraft's net.minecraft.world.inventory.Slot: a menu slot.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** Its screen position is not kept. */
public class Slot {
    public final Container container;
    private final int slot;

    public Slot(Container container, int slot, int x, int y) { this.container = container; this.slot = slot; }
    public ItemStack getItem() { return container.getItem(slot); }
    public void set(ItemStack stack) { container.setItem(slot, stack); }
    public void onTake(Player player, ItemStack stack) {}
}

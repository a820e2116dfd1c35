// Stand-in for Minecraft's net.minecraft.world.Container: item slots.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
    int getContainerSize();
    ItemStack getItem(int slot);
    void setItem(int slot, ItemStack stack);
    /**
     * Empty default; Minecraft's Container gives setChanged and removeItem no body.
     */
    default void setChanged() {}

    default ItemStack removeItem(int slot, int count) {
        ItemStack taken = getItem(slot).split(count);
        setItem(slot, getItem(slot).isEmpty() ? ItemStack.EMPTY : getItem(slot));
        return taken;
    }

    default ItemStack removeItemNoUpdate(int slot) { ItemStack stack = getItem(slot); setItem(slot, ItemStack.EMPTY); return stack; }
}

// Stand-in for Minecraft's net.minecraft.world.SimpleContainer: a list of stacks.
package net.minecraft.world;

import java.util.*;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final List<ItemStack> items;
    private final List<Runnable> listeners = new ArrayList<>();

    public SimpleContainer(int size) { items = new ArrayList<>(Collections.nCopies(size, ItemStack.EMPTY)); }
    public void addListener(Runnable listener) { listeners.add(listener); }
    @Override public int getContainerSize() { return items.size(); }
    /**
     * A slot out of range throws here; Minecraft's SimpleContainer returns the empty stack.
     */
    @Override public ItemStack getItem(int slot) { return items.get(slot); }
    @Override public void setItem(int slot, ItemStack stack) { items.set(slot, stack); setChanged(); }
    @Override public void setChanged() { listeners.forEach(Runnable::run); }
    public List<ItemStack> getItems() { return items; }
}

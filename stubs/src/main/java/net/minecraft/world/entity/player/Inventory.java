// Stand-in for Minecraft's net.minecraft.world.entity.player.Inventory: a player's 36 slots (the first 9 the
// hotbar) followed by its armour (feet, legs, chest, head) and off-hand, which are the player's equipment slots.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public static final int INVENTORY_SIZE = 36;
    public static final int SELECTION_SIZE = 9;
    /** The equipment slots held after the 36 main slots, in index order. */
    private static final EquipmentSlot[] EQUIPMENT = {EquipmentSlot.FEET, EquipmentSlot.LEGS, EquipmentSlot.CHEST,
            EquipmentSlot.HEAD, EquipmentSlot.OFFHAND};

    public final Player player;
    private final List<ItemStack> items = new ArrayList<>(INVENTORY_SIZE);
    private int selected;

    public Inventory(Player player) {
        this.player = player;
        for (int i = 0; i < INVENTORY_SIZE; ++i) items.add(ItemStack.EMPTY);
    }

    @Override
    public int getContainerSize() {
        return INVENTORY_SIZE + EQUIPMENT.length;
    }

    @Override
    public ItemStack getItem(int slot) {
        if (slot < 0 || slot >= getContainerSize()) return ItemStack.EMPTY;
        return slot < INVENTORY_SIZE ? items.get(slot) : player.getItemBySlot(EQUIPMENT[slot - INVENTORY_SIZE]);
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        if (slot < 0 || slot >= getContainerSize()) return;
        if (slot < INVENTORY_SIZE) items.set(slot, stack);
        else player.setItemSlot(EQUIPMENT[slot - INVENTORY_SIZE], stack);
    }

    @Override
    public ItemStack removeItem(int slot, int count) {
        ItemStack stack = getItem(slot);
        if (stack.isEmpty() || count <= 0) return ItemStack.EMPTY;
        ItemStack taken = stack.split(count);
        if (stack.isEmpty()) setItem(slot, ItemStack.EMPTY);
        return taken;
    }

    public int getSelectedSlot() {
        return selected;
    }

    public void setSelectedSlot(int slot) {
        if (slot >= 0 && slot < SELECTION_SIZE) selected = slot;
    }

    public ItemStack getSelectedItem() {
        return items.get(selected);
    }

    public void setSelectedItem(ItemStack stack) {
        items.set(selected, stack);
    }

    @Override
    public boolean isEmpty() {
        for (int i = 0; i < getContainerSize(); ++i) {
            if (!getItem(i).isEmpty()) return false;
        }
        return true;
    }

    /**
     * Puts the stack into the inventory: first onto matching stacks (the selected one, the off-hand, then the main
     * slots in order) up to their size limit, then into the first empty main slot. The stack shrinks by what was
     * taken; true when something was.
     */
    public boolean add(ItemStack stack) {
        if (stack.isEmpty()) return false;
        int before = stack.getCount();
        List<Integer> order = new ArrayList<>();
        order.add(selected);
        order.add(INVENTORY_SIZE + EQUIPMENT.length - 1);
        for (int i = 0; i < INVENTORY_SIZE; ++i) order.add(i);
        for (int slot : order) {
            ItemStack held = getItem(slot);
            if (stack.isEmpty()) break;
            if (held.isEmpty() || !ItemStack.isSameItemSameComponents(held, stack)) continue;
            int moved = Math.min(stack.getCount(), held.getMaxStackSize() - held.getCount());
            if (moved > 0) {
                held.grow(moved);
                stack.shrink(moved);
            }
        }
        for (int slot = 0; slot < INVENTORY_SIZE && !stack.isEmpty(); ++slot) {
            if (!items.get(slot).isEmpty()) continue;
            items.set(slot, stack.split(Math.min(stack.getCount(), stack.getMaxStackSize())));
        }
        if (!stack.isEmpty() && player.hasInfiniteMaterials()) stack.setCount(0);
        return stack.getCount() < before;
    }

    /** Lets each item tick: held ones (selected slot, off-hand) and worn ones know their equipment slot. */
    public void tick() {
        for (int i = 0; i < getContainerSize(); ++i) {
            ItemStack stack = getItem(i);
            if (stack.isEmpty()) continue;
            EquipmentSlot slot = i < INVENTORY_SIZE ? (i == selected ? EquipmentSlot.MAINHAND : null) : EQUIPMENT[i - INVENTORY_SIZE];
            stack.inventoryTick(player.level(), player, slot);
        }
    }

    @Override
    public void clearContent() {
        for (int i = 0; i < getContainerSize(); ++i) setItem(i, ItemStack.EMPTY);
    }
}

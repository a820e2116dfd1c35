// Stand-in for Minecraft's net.minecraft.world.entity.player.Inventory: a player's slots.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.Container;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

/** 36 slots (the first 9 the hotbar), then the player's armor (feet to head) and off-hand as slots 36-40. */
public class Inventory implements Container {
    private static final EquipmentSlot[] EQUIPMENT = {EquipmentSlot.FEET, EquipmentSlot.LEGS, EquipmentSlot.CHEST, EquipmentSlot.HEAD, EquipmentSlot.OFFHAND};
    public final Player player;
    private final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));
    private int selected;

    public Inventory(Player player) { this.player = player; }
    @Override public int getContainerSize() { return 41; }
    /**
     * A slot past 40 throws here, while Minecraft's Inventory answers an unmapped slot with an
     * empty stack and ignores setting it.
     */
    @Override public ItemStack getItem(int slot) { return slot < 36 ? items.get(slot) : player.getItemBySlot(EQUIPMENT[slot - 36]); }
    @Override public void setItem(int slot, ItemStack stack) { if (slot < 36) items.set(slot, stack); else player.setItemSlot(EQUIPMENT[slot - 36], stack); }
    public int getSelectedSlot() { return selected; }
    public void setSelectedSlot(int slot) { selected = slot; }
    public ItemStack getSelectedItem() { return items.get(selected); }
    public void setSelectedItem(ItemStack stack) { items.set(selected, stack); }

    public boolean add(ItemStack stack) {
        int before = stack.getCount();
        for (int i = -2; i < 36; i++) {
            ItemStack held = getItem(i == -2 ? selected : i == -1 ? 40 : i);
            if (held == stack || !ItemStack.isSameItemSameComponents(held, stack)) continue;
            int moved = Math.min(stack.getCount(), held.getMaxStackSize() - held.getCount());
            if (moved > 0) { held.grow(moved); stack.shrink(moved); }
        }
        for (int i = 0; i < 36 && !stack.isEmpty(); i++) if (items.get(i).isEmpty()) items.set(i, stack.split(stack.getMaxStackSize()));
        if (player.hasInfiniteMaterials()) stack.setCount(0);
        return stack.getCount() < before;
    }

    public void tick() {
        for (int i = 0; i < 41; i++) {
            if (!getItem(i).isEmpty()) getItem(i).inventoryTick(player.level(), player, i >= 36 ? EQUIPMENT[i - 36] : i == selected ? EquipmentSlot.MAINHAND : null);
        }
    }
}

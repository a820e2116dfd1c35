// Stand-in for Minecraft's net.minecraft.world.inventory.CraftingContainer: a crafting grid's slots.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;

public interface CraftingContainer extends Container {
    int getWidth();

    int getHeight();

    default List<ItemStack> getItems() {
        List<ItemStack> items = new ArrayList<>(getContainerSize());
        for (int i = 0; i < getContainerSize(); i++) items.add(getItem(i));
        return items;
    }

    /** The grid as a recipe input (trimmed to its non-empty part). */
    default CraftingInput asCraftInput() {
        return CraftingInput.of(getWidth(), getHeight(), getItems());
    }
}

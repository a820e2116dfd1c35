// Stand-in for Minecraft's net.minecraft.world.ContainerHelper: a container's stacks saved and loaded under "Items".
package net.minecraft.world;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.*;

public final class ContainerHelper {
    /** Every slot's stack in slot order, empty ones too. */
    public static void saveAllItems(ValueOutput output, List<ItemStack> items) {
        List<ItemStack> saved = output.list("Items");
        items.forEach(stack -> saved.add(stack.copy()));
    }

    public static void loadAllItems(ValueInput input, List<ItemStack> items) {
        List<ItemStack> saved = input.listOrEmpty("Items");
        for (int slot = 0; slot < Math.min(saved.size(), items.size()); slot++) items.set(slot, saved.get(slot).copy());
    }
}

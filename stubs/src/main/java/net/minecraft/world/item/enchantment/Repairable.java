// Stand-in for Minecraft's net.minecraft.world.item.enchantment.Repairable: the items that repair an item in an anvil.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.HolderSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public record Repairable(HolderSet<Item> items) {
    public boolean isValidRepairItem(ItemStack stack) {
        return items.contains(stack.getItem().builtInRegistryHolder());
    }
}

// Stand-in for Minecraft's net.minecraft.core.dispenser.DispenseItemBehavior: what a dispenser does with an item.
package net.minecraft.core.dispenser;

import net.minecraft.world.item.ItemStack;

public interface DispenseItemBehavior {
    /** Dispenses from the stack; returns what is left of it. */
    ItemStack dispense(BlockSource source, ItemStack stack);
}

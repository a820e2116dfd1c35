// Stand-in for Minecraft's net.minecraft.world.item.component.UseRemainder: what is left after an item is used up.
package net.minecraft.world.item.component;

import net.minecraft.world.item.ItemStack;

public record UseRemainder(ItemStack convertInto) {
}

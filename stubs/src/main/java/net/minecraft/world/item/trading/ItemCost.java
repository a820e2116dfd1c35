// Stand-in for Minecraft's net.minecraft.world.item.trading.ItemCost: what a trade asks for.
package net.minecraft.world.item.trading;

import net.minecraft.core.Holder;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ItemLike;

public record ItemCost(Holder<Item> item, int count) {
    public ItemCost(ItemLike item, int count) { this(item.asItem().builtInRegistryHolder(), count); }
    public ItemCost(ItemLike item) { this(item, 1); }
    public ItemStack itemStack() { return new ItemStack(item, count); }
    /**
     * Ignores components, which vanilla's cost also checks.
     */
    public boolean test(ItemStack stack) { return stack.is(item) && stack.getCount() >= count; }
}

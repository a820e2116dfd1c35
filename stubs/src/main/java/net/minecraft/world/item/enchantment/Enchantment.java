// Stand-in for Minecraft's net.minecraft.world.item.enchantment.Enchantment: an enchantment's definition (a data
// registry entry): which items take it, its top level and which enchantments exclude it.
package net.minecraft.world.item.enchantment;

import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;

/**
 * @param supportedItems the items it can go on (the stand-in names them by what the item is, through its components,
 *                       where the game uses item tags)
 */
public record Enchantment(Component description, Predicate<ItemStack> supportedItems, int maxLevel,
                          Set<ResourceKey<Enchantment>> exclusiveSet) {
    public boolean canEnchant(ItemStack stack) {
        return supportedItems.test(stack);
    }

    public int getMaxLevel() {
        return maxLevel;
    }

    /** Two different enchantments that do not exclude one another. */
    public static boolean areCompatible(Holder<Enchantment> first, Holder<Enchantment> second) {
        if (first.equals(second)) return false;
        return !excludes(first, second) && !excludes(second, first);
    }

    private static boolean excludes(Holder<Enchantment> by, Holder<Enchantment> other) {
        return other.unwrapKey().map(by.value().exclusiveSet()::contains).orElse(false);
    }
}

// Stand-in for Minecraft's net.minecraft.world.item.enchantment.Enchantment: where an enchantment goes.
package net.minecraft.world.item.enchantment;

import java.util.Set;
import java.util.function.Predicate;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;

public record Enchantment(Predicate<ItemStack> supportedItems, int maxLevel, Set<ResourceKey<Enchantment>> exclusiveSet) {
    public boolean canEnchant(ItemStack stack) { return supportedItems.test(stack); }
    public static boolean areCompatible(Holder<Enchantment> a, Holder<Enchantment> b) { return !a.equals(b) && !excludes(a, b) && !excludes(b, a); }
    private static boolean excludes(Holder<Enchantment> by, Holder<Enchantment> other) { return other.unwrapKey().map(by.value().exclusiveSet()::contains).orElse(false); }
}

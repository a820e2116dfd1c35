// Stand-in for Minecraft's net.minecraft.world.item.enchantment.EnchantmentHelper: enchantment helpers.
package net.minecraft.world.item.enchantment;

import java.util.Collection;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;

public final class EnchantmentHelper {
    public static int getItemEnchantmentLevel(Holder<Enchantment> e, ItemStack stack) { return stack.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY).getLevel(e); }
    /**
     * Always sets the enchantments component, even on books, which vanilla gives stored
     * enchantments.
     */
    public static void setEnchantments(ItemStack stack, ItemEnchantments enchantments) { stack.set(DataComponents.ENCHANTMENTS, enchantments); }
    public static boolean isEnchantmentCompatible(Collection<Holder<Enchantment>> present, Holder<Enchantment> candidate) {
        return present.stream().allMatch(other -> Enchantment.areCompatible(other, candidate));
    }
    private EnchantmentHelper() {}
}

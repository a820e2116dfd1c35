// Stand-in for Minecraft's net.minecraft.world.item.enchantment.EnchantmentHelper: reads and writes an item's
// enchantments.
package net.minecraft.world.item.enchantment;

import java.util.Collection;
import java.util.function.Consumer;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;

public final class EnchantmentHelper {
    public static int getItemEnchantmentLevel(Holder<Enchantment> enchantment, ItemStack stack) {
        return stack.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY).getLevel(enchantment);
    }

    public static ItemEnchantments getEnchantmentsForCrafting(ItemStack stack) {
        return stack.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
    }

    public static void setEnchantments(ItemStack stack, ItemEnchantments enchantments) {
        stack.set(DataComponents.ENCHANTMENTS, enchantments);
    }

    public static ItemEnchantments updateEnchantments(ItemStack stack, Consumer<ItemEnchantments.Mutable> change) {
        ItemEnchantments.Mutable mutable = new ItemEnchantments.Mutable(getEnchantmentsForCrafting(stack));
        change.accept(mutable);
        ItemEnchantments result = mutable.toImmutable();
        setEnchantments(stack, result);
        return result;
    }

    public static boolean hasAnyEnchantments(ItemStack stack) {
        return !getEnchantmentsForCrafting(stack).isEmpty();
    }

    /** True when {@code candidate} goes with every one of {@code present}. */
    public static boolean isEnchantmentCompatible(Collection<Holder<Enchantment>> present, Holder<Enchantment> candidate) {
        for (Holder<Enchantment> other : present) {
            if (!Enchantment.areCompatible(other, candidate)) return false;
        }
        return true;
    }

    private EnchantmentHelper() {}
}

// Stand-in for Minecraft's net.minecraft.world.item.trading.MerchantOffer: one trade.
package net.minecraft.world.item.trading;

import java.util.Optional;
import net.minecraft.world.item.ItemStack;

/** The xp and price multiplier only matter to villager levels and prices, which the stand-in leaves out. */
public class MerchantOffer {
    private final ItemCost costA;
    private final Optional<ItemCost> costB;
    private final ItemStack result;
    private final int maxUses;
    private int uses;

    public MerchantOffer(ItemCost costA, ItemStack result, int maxUses, int xp, float priceMultiplier) { this(costA, Optional.empty(), result, maxUses, xp, priceMultiplier); }
    public MerchantOffer(ItemCost costA, Optional<ItemCost> costB, ItemStack result, int maxUses, int xp, float priceMultiplier) {
        this.costA = costA; this.costB = costB; this.result = result; this.maxUses = maxUses;
    }
    public ItemCost getItemCostA() { return costA; }
    public ItemStack getCostB() { return costB.map(ItemCost::itemStack).orElse(ItemStack.EMPTY); }
    public ItemStack getResult() { return result; }
    public boolean isOutOfStock() { return uses >= maxUses; }
    public int getUses() { return uses; }
    public void increaseUses() { ++uses; }
    public boolean satisfiedBy(ItemStack a, ItemStack b) { return costA.test(a) && costB.map(c -> c.test(b)).orElse(b.isEmpty()); }

    public boolean take(ItemStack a, ItemStack b) {
        if (!satisfiedBy(a, b)) return false;
        a.shrink(costA.count());
        costB.ifPresent(c -> b.shrink(c.count()));
        return true;
    }
}

// Stand-in for Minecraft's net.minecraft.world.item.trading.MerchantOffer: one trade: one or two costs for a result,
// usable a limited number of times.
package net.minecraft.world.item.trading;

import java.util.Optional;

import net.minecraft.world.item.ItemStack;

public class MerchantOffer {
    private final ItemCost baseCostA;
    private final Optional<ItemCost> costB;
    private final ItemStack result;
    private int uses;
    private final int maxUses;
    private final int xp;
    private final float priceMultiplier;

    public MerchantOffer(ItemCost baseCostA, ItemStack result, int maxUses, int xp, float priceMultiplier) {
        this(baseCostA, Optional.empty(), result, maxUses, xp, priceMultiplier);
    }

    public MerchantOffer(ItemCost baseCostA, Optional<ItemCost> costB, ItemStack result, int maxUses, int xp, float priceMultiplier) {
        this(baseCostA, costB, result, 0, maxUses, xp, priceMultiplier);
    }

    public MerchantOffer(ItemCost baseCostA, Optional<ItemCost> costB, ItemStack result, int uses, int maxUses, int xp,
                         float priceMultiplier) {
        this.baseCostA = baseCostA;
        this.costB = costB;
        this.result = result;
        this.uses = uses;
        this.maxUses = maxUses;
        this.xp = xp;
        this.priceMultiplier = priceMultiplier;
    }

    public ItemCost getItemCostA() {
        return baseCostA;
    }

    public ItemStack getCostA() {
        return baseCostA.itemStack();
    }

    public Optional<ItemCost> getItemCostB() {
        return costB;
    }

    public ItemStack getCostB() {
        return costB.map(ItemCost::itemStack).orElse(ItemStack.EMPTY);
    }

    public ItemStack getResult() {
        return result;
    }

    /** A new copy of the result, for one trade. */
    public ItemStack assemble() {
        return result.copy();
    }

    public int getUses() {
        return uses;
    }

    public int getMaxUses() {
        return maxUses;
    }

    public int getXp() {
        return xp;
    }

    public float getPriceMultiplier() {
        return priceMultiplier;
    }

    public boolean isOutOfStock() {
        return uses >= maxUses;
    }

    public void increaseUses() {
        ++uses;
    }

    public void resetUses() {
        uses = 0;
    }

    /** The offered stacks pay for this trade. */
    public boolean satisfiedBy(ItemStack first, ItemStack second) {
        if (!baseCostA.test(first) || first.getCount() < baseCostA.count()) return false;
        if (costB.isEmpty()) return second.isEmpty();
        return costB.get().test(second) && second.getCount() >= costB.get().count();
    }

    /** Takes the costs out of the offered stacks, when they pay; true if the trade went through. */
    public boolean take(ItemStack first, ItemStack second) {
        if (!satisfiedBy(first, second)) return false;
        first.shrink(baseCostA.count());
        costB.ifPresent(cost -> second.shrink(cost.count()));
        return true;
    }
}

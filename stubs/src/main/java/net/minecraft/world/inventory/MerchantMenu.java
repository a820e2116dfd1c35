// Stand-in for Minecraft's net.minecraft.world.inventory.MerchantMenu: a trader's payment and result slots.
package net.minecraft.world.inventory;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.*;

/** Slots 0 and 1 are the payment, 2 the result of the first offer in stock that the payment pays for, 3 on the inventory. */
public class MerchantMenu extends AbstractContainerMenu {
    private final Merchant trader;
    private final SimpleContainer payment = new SimpleContainer(2), result = new SimpleContainer(1);
    private MerchantOffer offer;

    public MerchantMenu(int containerId, Inventory inventory, Merchant trader) {
        super(containerId);
        this.trader = trader;
        payment.addListener(() -> slotsChanged(payment));
        addSlot(new Slot(payment, 0, 0, 0));
        addSlot(new Slot(payment, 1, 0, 0));
        addSlot(new Slot(result, 0, 0, 0) {
            @Override
            public void onTake(Player player, ItemStack stack) {
                ItemStack a = payment.getItem(0), b = payment.getItem(1);
                if (offer != null && (offer.take(a, b) || offer.take(b, a))) {
                    trader.notifyTrade(offer);
                    payment.setChanged();
                }
            }
        });
        addStandardInventorySlots(inventory);
    }

    @Override
    public void slotsChanged(Container container) {
        ItemStack a = payment.getItem(0), b = payment.getItem(1);
        // Picks the first in-stock offer paid for; Minecraft prefers the player's selected offer
        // and shows no result when the matching offer is out of stock.
        offer = trader.getOffers().stream().filter(o -> !o.isOutOfStock() && (o.satisfiedBy(a, b) || o.satisfiedBy(b, a))).findFirst().orElse(null);
        result.setItem(0, offer == null ? ItemStack.EMPTY : offer.getResult().copy());
    }

    @Override public ItemStack quickMoveStack(Player player, int index) { return index < 3 ? moveToInventory(player, index) : ItemStack.EMPTY; }
    @Override public boolean stillValid(Player player) { return trader.getTradingPlayer() == player; }
    @Override public void removed(Player player) { trader.setTradingPlayer(null); clearContainer(player, payment); }
}

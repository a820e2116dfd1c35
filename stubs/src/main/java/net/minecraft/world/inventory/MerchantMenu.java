// Stand-in for Minecraft's net.minecraft.world.inventory.MerchantMenu: trading with a merchant. Slots 0 and 1 hold
// the payment, slot 2 the result of the chosen (or first paid-for) offer; 3-38 are the player's inventory and hotbar.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.Merchant;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;

public class MerchantMenu extends AbstractContainerMenu {
    private final Merchant trader;
    private final SimpleContainer tradeContainer = new SimpleContainer(3);
    private int selectionHint = -1;
    private MerchantOffer activeOffer;

    public MerchantMenu(int containerId, Inventory inventory, Merchant trader) {
        super(containerId);
        this.trader = trader;
        tradeContainer.addListener(() -> slotsChanged(tradeContainer));
        addSlot(new Slot(tradeContainer, 0, 136, 37));
        addSlot(new Slot(tradeContainer, 1, 162, 37));
        addSlot(new Slot(tradeContainer, 2, 220, 37) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return false;
            }

            @Override
            public void onTake(Player player, ItemStack stack) {
                MerchantOffer offer = activeOffer;
                if (offer != null && offer.take(tradeContainer.getItem(0), tradeContainer.getItem(1))) {
                    offer.increaseUses();
                    MerchantMenu.this.trader.notifyTrade(offer);
                }
                updateResult();
            }
        });
        CraftingMenu.addInventorySlots(this, inventory);
    }

    public MerchantOffers getOffers() {
        return trader.getOffers();
    }

    /** The player picked offer {@code index} in the list. */
    public void setSelectionHint(int index) {
        selectionHint = index;
        updateResult();
    }

    @Override
    public void slotsChanged(Container container) {
        if (container == tradeContainer) updateResult();
        super.slotsChanged(container);
    }

    /** The result slot shows what the payment buys: the chosen offer, or else the first one it pays for. */
    private void updateResult() {
        ItemStack first = tradeContainer.getItem(0), second = tradeContainer.getItem(1);
        MerchantOffers offers = trader.getOffers();
        activeOffer = null;
        if (selectionHint >= 0 && selectionHint < offers.size() && !offers.get(selectionHint).isOutOfStock()
                && offers.get(selectionHint).satisfiedBy(first, second)) {
            activeOffer = offers.get(selectionHint);
        } else {
            for (MerchantOffer offer : offers) {
                if (!offer.isOutOfStock() && offer.satisfiedBy(first, second)) {
                    activeOffer = offer;
                    break;
                }
            }
        }
        // Setting the result runs this again, which then finds it unchanged.
        ItemStack result = activeOffer == null ? ItemStack.EMPTY : activeOffer.assemble();
        if (!ItemStack.matches(result, tradeContainer.getItem(2))) tradeContainer.setItem(2, result);
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        if (index == 2) return moveFromSlot(player, index, 3, 39, true);
        if (index < 2) return moveFromSlot(player, index, 3, 39, false);
        return moveFromSlot(player, index, 0, 2, false);
    }

    @Override
    public boolean stillValid(Player player) {
        return trader.getTradingPlayer() == player;
    }

    /** Closing gives the payment back and ends the trade. */
    @Override
    public void removed(Player player) {
        super.removed(player);
        trader.setTradingPlayer(null);
        for (int i = 0; i < 2; i++) {
            ItemStack stack = tradeContainer.removeItemNoUpdate(i);
            if (!stack.isEmpty() && !player.getInventory().add(stack)) player.drop(stack, false);
        }
    }
}

// Stand-in for Minecraft's net.minecraft.world.item.trading.Merchant: a trader.
package net.minecraft.world.item.trading;

import net.minecraft.network.chat.Component;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MerchantMenu;

public interface Merchant {
    void setTradingPlayer(Player player);
    Player getTradingPlayer();
    MerchantOffers getOffers();
    void notifyTrade(MerchantOffer offer);

    /** Opens its menu; the offers and level would go to the client, which the stand-in has no connection to. */
    default void openTradingScreen(Player player, Component name, int level) {
        player.openMenu(new SimpleMenuProvider((id, inventory, p) -> new MerchantMenu(id, inventory, this), name));
    }
}

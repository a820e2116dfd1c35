// Stand-in for Minecraft's net.minecraft.world.item.trading.Merchant: a trader.
package net.minecraft.world.item.trading;

import net.minecraft.world.entity.player.Player;

public interface Merchant {
    void setTradingPlayer(Player player);
    Player getTradingPlayer();
    MerchantOffers getOffers();
    void notifyTrade(MerchantOffer offer);
}

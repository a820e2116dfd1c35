// Stand-in for Minecraft's net.minecraft.world.item.trading.Merchant: something that trades with a player.
package net.minecraft.world.item.trading;

import org.jspecify.annotations.Nullable;

import net.minecraft.world.entity.player.Player;

public interface Merchant {
    void setTradingPlayer(@Nullable Player player);

    @Nullable Player getTradingPlayer();

    MerchantOffers getOffers();

    /** A trade of {@code offer} was made. */
    void notifyTrade(MerchantOffer offer);
}

/*
 * Gives a consumable that raises a player's maximum health by 4 per use, up to three uses. The use
 * count is kept in the player's persistent data. A single named attribute modifier is rebuilt from
 * that count whenever the player logs in, respawns or is cloned. Each use saves the new count
 * first and then rebuilds the modifier, because the rebuild reads the stored count.
 */
package com.renradex.item;

import com.renradex.RenraDex;
import com.renradex.registry.ModParticles;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.player.PlayerEvent;

/**
 * Consumable: +4 max health permanently, up to 3 hearts (+12 max). Tracked in
 * persistent data; the modifier is reapplied on login/respawn/clone.
 */
public class KaleidoscopeHeartItem extends Item {

    public static final int MAX = 3;
    /**
     * Persistent-data key that holds the number of hearts used so far.
     */
    private static final String KEY = "renradex_kaleidoscope_hearts";
    private static final Identifier MODIFIER = RenraDex.id("kaleidoscope_heart");

    public KaleidoscopeHeartItem(Properties props) {
        super(props);
    }

    /** Hooks the game bus. */
    public static void register() {
        PlayerEvent.PlayerLoggedInEvent.BUS.addListener(e -> apply(e.getEntity()));
        PlayerEvent.PlayerRespawnEvent.BUS.addListener(e -> apply(e.getEntity()));
        PlayerEvent.Clone.BUS.addListener(e -> {
            // Copies the count onto the new player entity before rebuilding, so the bonus carries
            // over to the clone.
            e.getEntity().getPersistentData().putInt(KEY, count(e.getOriginal()));
            apply(e.getEntity());
        });
    }

    public static int count(Player player) {
        // Reads 0 when the key is absent, so a player who has never used a heart gets no modifier.
        return player.getPersistentData().getIntOr(KEY, 0);
    }

    private static void apply(Player player) {
        AttributeInstance max = player.getAttribute(Attributes.MAX_HEALTH);
        if (max == null) return;
        // Removes the old modifier first, so repeated calls replace the bonus instead of stacking
        // it. For example, 2 hearts always give exactly +8.
        max.removeModifier(MODIFIER);
        int hearts = count(player);
        if (hearts > 0) {
            max.addPermanentModifier(new AttributeModifier(MODIFIER, 4.0D * hearts,
                    AttributeModifier.Operation.ADD_VALUE));
        }
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        if (level instanceof ServerLevel sl) {
            int hearts = count(player);
            // At 3 hearts the item is refused with a message and is not consumed.
            if (hearts >= MAX) {
                player.sendOverlayMessage(Component.translatable(
                        "item.renradex.kaleidoscope_heart.full"));
                return InteractionResult.FAIL;
            }
            player.getPersistentData().putInt(KEY, hearts + 1);
            apply(player);
            // Heals after the maximum is raised, so the extra 4 health can fill the new capacity.
            player.heal(4.0F);
            player.getItemInHand(hand).consume(1, player);
            sl.playSound(null, player.blockPosition(), SoundEvents.TOTEM_USE,
                    SoundSource.PLAYERS, 1.0F, 1.3F);
            sl.sendParticles(ModParticles.SPECTRUM_TYPE, player.getX(), player.getY(1.0D),
                    player.getZ(), 80, 0.5D, 1.0D, 0.5D, 0.2D);
            player.sendOverlayMessage(Component.translatable(
                    "item.renradex.kaleidoscope_heart.used", hearts + 1, MAX));
            // CONSUME on the server. The client skips this branch and returns success.
            return InteractionResult.CONSUME;
        }
        return InteractionResult.SUCCESS;
    }
}

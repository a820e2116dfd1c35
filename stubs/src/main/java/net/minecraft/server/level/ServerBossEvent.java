// Stand-in for Minecraft's net.minecraft.server.level.ServerBossEvent: a server boss bar shown to the players added to it.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

public class ServerBossEvent extends BossEvent {
    private final Set<ServerPlayer> players = new LinkedHashSet<>();

    public ServerBossEvent(Component name, BossBarColor color, BossBarOverlay overlay) { super(name, color, overlay); }

    @Override public void setProgress(float progress) { super.setProgress(Math.clamp(progress, 0.0F, 1.0F)); }
    /**
     * Sends no packet, unlike Minecraft, and only records the bar in player.bossEvents.
     */
    public void addPlayer(ServerPlayer player) { if (players.add(player)) player.bossEvents.add(this); }
    public void removePlayer(ServerPlayer player) { players.remove(player); player.bossEvents.remove(this); }
    public Collection<ServerPlayer> getPlayers() { return List.copyOf(players); }
}

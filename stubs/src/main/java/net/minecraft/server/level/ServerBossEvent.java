// Stand-in for Minecraft's net.minecraft.server.level.ServerBossEvent: a boss bar on the server, shown to the
// players added to it (while it is visible).
package net.minecraft.server.level;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;

public class ServerBossEvent extends BossEvent {
    private static final Set<ServerBossEvent> ACTIVE = java.util.Collections.synchronizedSet(new LinkedHashSet<>());

    private final Set<ServerPlayer> players = new LinkedHashSet<>();
    private boolean visible = true;

    public ServerBossEvent(Component name, BossBarColor color, BossBarOverlay overlay) {
        super(UUID.randomUUID(), name, color, overlay);
    }

    @Override
    public void setProgress(float progress) {
        super.setProgress(Mth.clamp(progress, 0.0F, 1.0F));
    }

    public void addPlayer(ServerPlayer player) {
        if (players.add(player)) ACTIVE.add(this);
    }

    public void removePlayer(ServerPlayer player) {
        players.remove(player);
        if (players.isEmpty()) ACTIVE.remove(this);
    }

    public void removeAllPlayers() {
        players.clear();
        ACTIVE.remove(this);
    }

    public Collection<ServerPlayer> getPlayers() {
        return List.copyOf(players);
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** The visible bars the player is shown, in the order they were first shown (what a client draws). */
    public static List<ServerBossEvent> shownTo(ServerPlayer player) {
        synchronized (ACTIVE) {
            return ACTIVE.stream().filter(e -> e.visible && e.players.contains(player)).toList();
        }
    }
}

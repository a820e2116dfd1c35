// Stand-in for Minecraft's net.minecraft.server.players.PlayerList: the players online, who joins, leaves and
// respawns (posting Forge's login, clone and respawn events).
package net.minecraft.server.players;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jspecify.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class PlayerList {
    private static final Logger LOGGER = LoggerFactory.getLogger("PlayerList");
    /** How long a dead player lies before coming back (the death animation's length). */
    private static final int RESPAWN_DELAY = 20;

    private final MinecraftServer server;
    private final List<ServerPlayer> players = new CopyOnWriteArrayList<>();

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    public List<ServerPlayer> getPlayers() {
        return players;
    }

    public @Nullable ServerPlayer getPlayerByName(String name) {
        for (ServerPlayer player : players) {
            if (player.getName().getString().equalsIgnoreCase(name)) return player;
        }
        return null;
    }

    /** Puts a player into its level at the world spawn and online, then posts the login event. */
    public void placeNewPlayer(ServerPlayer player) {
        ServerLevel level = player.level();
        BlockPos spawn = spawnPos(level);
        player.snapTo(spawn.getX() + 0.5, spawn.getY(), spawn.getZ() + 0.5, 0.0F, 0.0F);
        level.addFreshEntity(player);
        players.add(player);
        LOGGER.info("{} joined the game", player.getName().getString());
        PlayerEvent.PlayerLoggedInEvent.BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    /** Takes a player offline and out of its level. */
    public void remove(ServerPlayer player) {
        if (players.remove(player)) {
            player.discard();
            LOGGER.info("{} left the game", player.getName().getString());
        }
    }

    /**
     * Replaces a player by a new one at the world spawn, as after death ({@code keepAll} false) or a return
     * from the End; posts the clone event, then the respawn event.
     */
    public ServerPlayer respawn(ServerPlayer old, boolean keepAll) {
        ServerLevel level = server.overworld();
        ServerPlayer fresh = new ServerPlayer(server, level, old.getName().getString());
        PlayerEvent.Clone.BUS.post(new PlayerEvent.Clone(fresh, old, !keepAll));
        int index = players.indexOf(old);
        players.remove(old);
        old.discard();
        BlockPos spawn = spawnPos(level);
        fresh.snapTo(spawn.getX() + 0.5, spawn.getY(), spawn.getZ() + 0.5, 0.0F, 0.0F);
        level.addFreshEntity(fresh);
        players.add(Math.max(0, Math.min(index, players.size())), fresh);
        LOGGER.info("{} respawned", fresh.getName().getString());
        PlayerEvent.PlayerRespawnEvent.BUS.post(new PlayerEvent.PlayerRespawnEvent(fresh));
        return fresh;
    }

    /** Brings back the players that have been dead long enough (no client is there to press "Respawn"). */
    public void tick() {
        for (ServerPlayer player : players) {
            if (player.isDeadOrDying() && player.deathTime >= RESPAWN_DELAY) respawn(player, false);
        }
    }

    /** The world spawn: the top of the column at 0, 0. */
    private static BlockPos spawnPos(ServerLevel level) {
        return level.getHeightmapPos(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, BlockPos.ZERO);
    }
}

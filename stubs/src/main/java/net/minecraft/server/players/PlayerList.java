// Stand-in for Minecraft's net.minecraft.server.players.PlayerList: the players online, who joins and respawns.
package net.minecraft.server.players;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new java.util.concurrent.CopyOnWriteArrayList<>();
    public PlayerList(MinecraftServer server) { this.server = server; }
    public List<ServerPlayer> getPlayers() { return players; }

    public void placeNewPlayer(ServerPlayer player) {
        spawn(player);
        PlayerEvent.PlayerLoggedInEvent.BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    /** Replaces a dead player by a new one at the world spawn; posts the clone event, then the respawn event. */
    public ServerPlayer respawn(ServerPlayer old) {
        ServerPlayer fresh = new ServerPlayer(server, server.overworld(), old.getName().getString());
        PlayerEvent.Clone.BUS.post(new PlayerEvent.Clone(fresh, old, true));
        players.remove(old);
        old.discard();
        spawn(fresh);
        PlayerEvent.PlayerRespawnEvent.BUS.post(new PlayerEvent.PlayerRespawnEvent(fresh));
        return fresh;
    }

    /** Brings back the players that have lain dead for a second (no client is there to press "Respawn"). */
    public void tick() {
        for (ServerPlayer player : players) if (player.isDeadOrDying() && player.deathTime >= 20) respawn(player);
    }

    private void spawn(ServerPlayer player) {
        ServerLevel level = player.level();
        BlockPos at = level.getHeightmapPos(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, BlockPos.ZERO);
        player.snapTo(at.getX() + 0.5, at.getY(), at.getZ() + 0.5, 0.0F, 0.0F);
        level.addFreshEntity(player);
        players.add(player);
    }
}

// Stand-in for Minecraft's net.minecraft.server.level.ServerPlayer: a player on the server.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.portal.TeleportTransition;
import net.minecraft.world.phys.Vec3;

public class ServerPlayer extends Player {
    public final MinecraftServer server;
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
    /** The boss bars sent to this player's client. */
    public final Set<ServerBossEvent> bossEvents = new LinkedHashSet<>();

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) { super(level, name); this.server = server; }
    @Override public ServerLevel level() { return (ServerLevel) super.level(); }

    public void teleportTo(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        teleport(new TeleportTransition(level, new Vec3(x, y, z), Vec3.ZERO, yRot, xRot));
    }
}

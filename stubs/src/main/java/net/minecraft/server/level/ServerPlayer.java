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
    private Vec3 ownPosition = Vec3.ZERO, ownMotion = Vec3.ZERO;

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) { super(level, name); this.server = server; }
    @Override public ServerLevel level() { return (ServerLevel) super.level(); }

    /** True when the server moved the player (a tp, knockback, motion) since his client's move and his own step; the client then takes it. */
    public boolean movedByServer() { return position().distanceToSqr(ownPosition) > 0 || getDeltaMovement().distanceToSqr(ownMotion) > 0; }

    /** The present position and motion are the player's own (his client's move). */
    public void keepOwnMove() {
        ownPosition = position();
        ownMotion = getDeltaMovement();
    }

    @Override
    public void tick() {
        boolean moved = movedByServer();
        super.tick();
        if (!moved) keepOwnMove();
    }

    public void teleportTo(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        teleport(new TeleportTransition(level, new Vec3(x, y, z), Vec3.ZERO, yRot, xRot));
    }
}

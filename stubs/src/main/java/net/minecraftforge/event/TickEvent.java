// Stand-in for Minecraft Forge's net.minecraftforge.event.TickEvent: the game-bus events posted after each tick.
package net.minecraftforge.event;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.bus.EventBus;

public final class TickEvent {
    public static final class ClientTickEvent {
        public record Post() { public static final EventBus<Post> BUS = new EventBus<>(); }
    }

    public static final class PlayerTickEvent {
        public record Post(Player player) { public static final EventBus<Post> BUS = new EventBus<>(); }
    }

    public static final class ServerTickEvent {
        public record Post(MinecraftServer server) { public static final EventBus<Post> BUS = new EventBus<>(); }
    }
}

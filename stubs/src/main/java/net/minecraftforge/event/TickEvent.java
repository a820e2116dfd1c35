// Stand-in for Minecraft Forge's net.minecraftforge.event.TickEvent: the game-bus events posted around each tick.
package net.minecraftforge.event;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.bus.EventBus;

public abstract class TickEvent {
    /** A client tick; the client posts it. */
    public abstract static class ClientTickEvent extends TickEvent {
        public static final class Post extends ClientTickEvent {
            public static final EventBus<Post> BUS = EventBus.create(Post.class);
        }
    }

    /** A player's tick, posted by the server once the player has ticked. */
    public abstract static class PlayerTickEvent extends TickEvent {
        private final Player player;

        protected PlayerTickEvent(Player player) {
            this.player = player;
        }

        public Player player() {
            return player;
        }

        public static final class Post extends PlayerTickEvent {
            public static final EventBus<Post> BUS = EventBus.create(Post.class);

            public Post(Player player) {
                super(player);
            }
        }
    }

    /** A server tick, posted by the server once its levels have ticked. */
    public abstract static class ServerTickEvent extends TickEvent {
        private final MinecraftServer server;

        protected ServerTickEvent(MinecraftServer server) {
            this.server = server;
        }

        public MinecraftServer server() {
            return server;
        }

        public static final class Post extends ServerTickEvent {
            public static final EventBus<Post> BUS = EventBus.create(Post.class);

            public Post(MinecraftServer server) {
                super(server);
            }
        }
    }
}

// Stand-in for Minecraft Forge's net.minecraftforge.event.entity.player.PlayerEvent: game-bus events about a player.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.eventbus.api.bus.*;

public final class PlayerEvent {
    /** How fast the player breaks a block; listeners may change the speed (true cancels). Posted by Player. */
    public static final class BreakSpeed {
        public static final CancellableEventBus<BreakSpeed> BUS = new CancellableEventBus<>();
        private final Player player;
        private final BlockState state;
        private float newSpeed;

        public BreakSpeed(Player player, BlockState state, float originalSpeed, java.util.Optional<BlockPos> position) {
            this.player = player;
            this.state = state;
            this.newSpeed = originalSpeed;
        }

        public Player getEntity() { return player; }
        public BlockState getState() { return state; }
        public float getNewSpeed() { return newSpeed; }
        public void setNewSpeed(float newSpeed) { this.newSpeed = newSpeed; }
    }

    /** A new player object replaces a dead one; posted by the player list. */
    public record Clone(Player getEntity, Player getOriginal, boolean isWasDeath) {
        public static final EventBus<Clone> BUS = new EventBus<>();
    }

    public record PlayerLoggedInEvent(Player getEntity) {
        public static final EventBus<PlayerLoggedInEvent> BUS = new EventBus<>();
    }

    public record PlayerRespawnEvent(Player getEntity) {
        public static final EventBus<PlayerRespawnEvent> BUS = new EventBus<>();
    }
}

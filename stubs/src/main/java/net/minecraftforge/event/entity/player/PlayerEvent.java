// Stand-in for Minecraft Forge's net.minecraftforge.event.entity.player.PlayerEvent: game-bus events about a player.
package net.minecraftforge.event.entity.player;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.bus.EventBus;

public abstract class PlayerEvent extends LivingEvent {
    private final Player player;

    protected PlayerEvent(Player player) {
        super(player);
        this.player = player;
    }

    @Override
    public Player getEntity() {
        return player;
    }

    /** How fast the player breaks a block; listeners may change the speed. Posted by the destroy-speed check. */
    public static final class BreakSpeed extends PlayerEvent {
        public static final EventBus<BreakSpeed> BUS = EventBus.create(BreakSpeed.class);
        private final BlockState state;
        private final Optional<BlockPos> position;
        private float newSpeed;

        public BreakSpeed(Player player, BlockState state, float originalSpeed, Optional<BlockPos> position) {
            super(player);
            this.state = state;
            this.newSpeed = originalSpeed;
            this.position = position;
        }

        public BlockState getState() {
            return state;
        }

        public float getNewSpeed() {
            return newSpeed;
        }

        public void setNewSpeed(float newSpeed) {
            this.newSpeed = newSpeed;
        }

        public Optional<BlockPos> getPosition() {
            return position;
        }
    }

    /** A new player object replaces the old one (respawn after death, or return from the End); posted by the player list. */
    public static final class Clone extends PlayerEvent {
        public static final EventBus<Clone> BUS = EventBus.create(Clone.class);
        private final Player original;
        private final boolean wasDeath;

        public Clone(Player newPlayer, Player original, boolean wasDeath) {
            super(newPlayer);
            this.original = original;
            this.wasDeath = wasDeath;
        }

        public Player getOriginal() {
            return original;
        }

        public boolean isWasDeath() {
            return wasDeath;
        }
    }

    /** A player joined the server; posted by the player list. */
    public static final class PlayerLoggedInEvent extends PlayerEvent {
        public static final EventBus<PlayerLoggedInEvent> BUS = EventBus.create(PlayerLoggedInEvent.class);

        public PlayerLoggedInEvent(Player player) {
            super(player);
        }
    }

    /** A player came back to life; posted by the player list. */
    public static final class PlayerRespawnEvent extends PlayerEvent {
        public static final EventBus<PlayerRespawnEvent> BUS = EventBus.create(PlayerRespawnEvent.class);

        public PlayerRespawnEvent(Player player) {
            super(player);
        }
    }
}

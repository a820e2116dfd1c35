// Stand-in for Minecraft Forge's net.minecraftforge.event.level.BlockEvent: game-bus events about a block.
package net.minecraftforge.event.level;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.eventbus.api.bus.CancellableEventBus;

public final class BlockEvent {
    /** A player is about to break a block (a listener returning true keeps it); posted by the player's game mode. */
    public record BreakEvent(LevelAccessor getLevel, net.minecraft.core.BlockPos getPos, BlockState getState, Player getPlayer) {
        public static final CancellableEventBus<BreakEvent> BUS = new CancellableEventBus<>();
    }
}

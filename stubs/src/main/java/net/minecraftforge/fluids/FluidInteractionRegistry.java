// Stand-in for Minecraft Forge's net.minecraftforge.fluids.FluidInteractionRegistry: what a fluid block turns into when it touches another fluid (checked when the fluid block is placed and when a neighbour changes).
package net.minecraftforge.fluids;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public final class FluidInteractionRegistry {
    private static final Map<FluidType, List<InteractionInformation>> INTERACTIONS = new HashMap<>();

    private FluidInteractionRegistry() {}

    /** Adds an interaction for blocks of the source fluid type. */
    public static synchronized void addInteraction(FluidType source, InteractionInformation interaction) {
        INTERACTIONS.computeIfAbsent(source, k -> new ArrayList<>()).add(interaction);
    }

    /**
     * Runs the first interaction of the fluid at pos whose predicate matches one of its neighbours (below
     * excepted); returns whether one ran.
     */
    public static boolean canInteract(Level level, BlockPos pos) {
        FluidState state = level.getFluidState(pos);
        if (state.isEmpty()) return false;
        for (InteractionInformation interaction : INTERACTIONS.getOrDefault(state.getFluidType(), List.of())) {
            for (Direction direction : Direction.values()) {
                if (direction == Direction.DOWN) continue;
                BlockPos relative = pos.relative(direction);
                if (interaction.predicate().test(level, pos, relative, state)) {
                    interaction.interaction().interact(level, pos, relative, state);
                    return true;
                }
            }
        }
        return false;
    }

    @FunctionalInterface
    public interface HasFluidInteraction {
        boolean test(Level level, BlockPos currentPos, BlockPos relativePos, FluidState currentState);
    }

    @FunctionalInterface
    public interface FluidInteraction {
        void interact(Level level, BlockPos currentPos, BlockPos relativePos, FluidState currentState);
    }

    public record InteractionInformation(HasFluidInteraction predicate, FluidInteraction interaction) {
        /** Turns the fluid block into {@code getState}'s block when a neighbour holds a fluid of {@code type}. */
        public InteractionInformation(FluidType type, Function<FluidState, BlockState> getState) {
            this((level, current, relative, state) -> level.getFluidState(relative).getFluidType() == type,
                    (level, current, relative, state) -> level.setBlock(current, getState.apply(state), Block.UPDATE_ALL));
        }
    }
}

// Stand-in for Minecraft Forge's net.minecraftforge.fluids.FluidInteractionRegistry: what fluids turn into when they meet.
package net.minecraftforge.fluids;

import java.util.*;
import java.util.function.Function;

import net.minecraft.core.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public final class FluidInteractionRegistry {
    private static final Map<FluidType, List<InteractionInformation>> INTERACTIONS = new HashMap<>();

    public static synchronized void addInteraction(FluidType source, InteractionInformation interaction) {
        INTERACTIONS.computeIfAbsent(source, k -> new ArrayList<>()).add(interaction);
    }

    /** Runs the first interaction of the fluid at pos that a neighbour (below excepted) matches; returns whether one ran. */
    public static boolean canInteract(Level level, BlockPos pos) {
        FluidState state = level.getFluidState(pos);
        for (InteractionInformation interaction : INTERACTIONS.getOrDefault(state.getFluidType(), List.of())) {
            for (Direction direction : Direction.values()) {
                if (direction != Direction.DOWN && level.getFluidState(pos.relative(direction)).getFluidType() == interaction.type()) {
                    level.setBlock(pos, interaction.getState().apply(state), Block.UPDATE_ALL);
                    return true;
                }
            }
        }
        return false;
    }

    /** The fluid block becomes getState's block when a neighbour holds a fluid of type. */
    public record InteractionInformation(FluidType type, Function<FluidState, BlockState> getState) {}
}

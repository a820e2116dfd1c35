// Stand-in for Minecraft's net.minecraft.world.level.levelgen.Heightmap: which blocks count as a column's top.
package net.minecraft.world.level.levelgen;

import java.util.function.Predicate;

import net.minecraft.world.level.block.state.BlockState;

public final class Heightmap {
    public enum Types {
        WORLD_SURFACE_WG(s -> !s.isAir()),
        /**
         * Leaves count here, though Minecraft's no-leaves type skips them.
         */
        MOTION_BLOCKING_NO_LEAVES(s -> s.blocksMotion() || !s.getFluidState().isEmpty());
        private final Predicate<BlockState> counts;
        Types(Predicate<BlockState> counts) { this.counts = counts; }
        public boolean isOpaque(BlockState state) { return counts.test(state); }
    }
}

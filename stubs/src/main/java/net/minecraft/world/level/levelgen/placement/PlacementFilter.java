// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.PlacementFilter: keeps or drops a position.
package net.minecraft.world.level.levelgen.placement;

import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;

public interface PlacementFilter extends PlacementModifier {
    boolean shouldPlace(PlacementContext context, RandomSource random, BlockPos pos);

    @Override
    default Stream<BlockPos> getPositions(PlacementContext context, RandomSource random, BlockPos pos) {
        return shouldPlace(context, random, pos) ? Stream.of(pos) : Stream.empty();
    }
}

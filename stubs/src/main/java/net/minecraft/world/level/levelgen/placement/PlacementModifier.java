// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.PlacementModifier.
package net.minecraft.world.level.levelgen.placement;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;

public interface PlacementModifier {
    java.util.stream.Stream<BlockPos> getPositions(PlacementContext context, RandomSource random, BlockPos pos);
    com.mojang.serialization.MapCodec<? extends PlacementModifier> codec();
}

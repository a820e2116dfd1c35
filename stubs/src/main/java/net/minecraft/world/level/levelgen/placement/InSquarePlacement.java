// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.InSquarePlacement: a random spot in the chunk.
package net.minecraft.world.level.levelgen.placement;

import java.util.stream.Stream;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;

public record InSquarePlacement() implements PlacementModifier {
    public static final MapCodec<InSquarePlacement> CODEC = MapCodec.unit(InSquarePlacement::new);

    @Override
    public Stream<BlockPos> getPositions(PlacementContext context, RandomSource random, BlockPos pos) {
        return Stream.of(pos.offset(random.nextInt(16), 0, random.nextInt(16)));
    }

    @Override public MapCodec<InSquarePlacement> codec() { return CODEC; }
}

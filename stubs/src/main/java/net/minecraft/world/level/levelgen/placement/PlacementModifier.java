// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.PlacementModifier: turns a placement position
// into the positions a placed feature is tried at.
package net.minecraft.world.level.levelgen.placement;

import java.util.stream.Stream;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.RandomSource;

public interface PlacementModifier {
    /** A modifier as JSON: {@code {"type": "<placement modifier type id>", ...}}. */
    Codec<PlacementModifier> CODEC = BuiltInRegistries.PLACEMENT_MODIFIER_TYPE.byNameCodec()
            .dispatch(PlacementModifier::codec, codec -> codec);

    Stream<BlockPos> getPositions(PlacementContext context, RandomSource random, BlockPos pos);

    MapCodec<? extends PlacementModifier> codec();
}

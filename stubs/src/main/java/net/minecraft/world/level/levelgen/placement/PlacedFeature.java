// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.PlacedFeature: a configured feature and where it goes.
package net.minecraft.world.level.levelgen.placement;

import java.util.List;
import java.util.stream.Stream;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;

/**
 * feature is only an id here, while Minecraft also accepts an inline configured feature.
 */
public record PlacedFeature(Identifier feature, List<PlacementModifier> placement) {
    public static final Codec<PlacedFeature> CODEC = RecordCodecBuilder.create(i -> i.group(
            Identifier.CODEC.fieldOf("feature").forGetter(PlacedFeature::feature),
            PlacementModifier.CODEC.listOf().fieldOf("placement").forGetter(PlacedFeature::placement)).apply(i, PlacedFeature::new));

    /** The feature at each position the modifiers, one after the other, make of origin. */
    public void place(WorldGenLevel level, ChunkGenerator generator, RandomSource random, BlockPos origin) {
        var configured = level.getLevel().registryAccess().lookupOrThrow(Registries.FEATURE).getValue(feature);
        Stream<BlockPos> positions = Stream.of(origin);
        for (PlacementModifier modifier : placement) positions = positions.flatMap(pos -> modifier.getPositions(new PlacementContext(level), random, pos));
        // Results are dropped, while Minecraft's place reports whether any placement succeeded.
        positions.forEach(pos -> configured.place(level, generator, random, pos));
    }
}

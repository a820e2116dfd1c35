// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.Feature: a configured feature, read from data.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.*;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;

/**
 * Features here carry their own settings, unlike Minecraft, where ConfiguredFeature pairs a
 * Feature with its configuration.
 */
public interface Feature {
    /** {@code {"type": "<feature type id>", ...its fields}} */
    Codec<Feature> DIRECT_CODEC = BuiltInRegistries.FEATURE_TYPE.byNameCodec().dispatch(codec -> codec);
    MapCodec<TreeFeature> TREE = register("tree", TreeFeature.CODEC);
    MapCodec<HugeBrownMushroomFeature> HUGE_BROWN_MUSHROOM = register("huge_brown_mushroom", HugeBrownMushroomFeature.CODEC);
    MapCodec<? extends Feature> codec();

    boolean place(WorldGenLevel level, ChunkGenerator generator, RandomSource random, net.minecraft.core.BlockPos origin);

    private static <C extends MapCodec<? extends Feature>> C register(String name, C codec) {
        BuiltInRegistries.FEATURE_TYPE.register(net.minecraft.resources.Identifier.withDefaultNamespace(name), codec);
        return codec;
    }
}

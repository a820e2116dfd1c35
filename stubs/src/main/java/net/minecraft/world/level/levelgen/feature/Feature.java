// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.Feature: a configured world-gen feature,
// read from data by its type's codec, that places itself at a position.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;

public interface Feature {
    /** A feature as JSON: {@code {"type": "<feature type id>", ...its fields}}. */
    Codec<Feature> DIRECT_CODEC = BuiltInRegistries.FEATURE_TYPE.byNameCodec().dispatch(Feature::codec, codec -> codec);

    MapCodec<? extends Feature> codec();

    /** Places the feature at origin; false when the spot does not suit it. */
    boolean place(WorldGenLevel level, ChunkGenerator generator, RandomSource random, BlockPos origin);
}

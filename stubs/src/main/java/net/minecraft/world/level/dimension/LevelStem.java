// Stand-in for Minecraft's net.minecraft.world.level.dimension.LevelStem: a dimension defined by a data file
// (data/<ns>/dimension/<id>.json); the stand-in keeps its dimension type and builds every level flat.
package net.minecraft.world.level.dimension;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public record LevelStem(String type) {
    public static final Codec<LevelStem> CODEC = RecordCodecBuilder.create(i -> i
            .group(Codec.STRING.optionalFieldOf("type", "minecraft:overworld").forGetter(LevelStem::type))
            .apply(i, LevelStem::new));
}

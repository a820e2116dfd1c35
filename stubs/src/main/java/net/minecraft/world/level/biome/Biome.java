// Stand-in for Minecraft's net.minecraft.world.level.biome.Biome: a biome read from data
// (data/<ns>/worldgen/biome/<id>.json); the stand-in keeps its colours, which tint water and foliage.
package net.minecraft.world.level.biome;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public final class Biome {
    /** {@code {"effects": {"water_color": <int>}, ...}}; other keys are not read. */
    public static final Codec<Biome> CODEC = RecordCodecBuilder.create(i -> i
            .group(Effects.CODEC.codec().fieldOf("effects").forGetter(b -> b.effects))
            .apply(i, Biome::new));

    private final Effects effects;

    public Biome(Effects effects) {
        this.effects = effects;
    }

    public int getWaterColor() {
        return effects.waterColor();
    }

    public record Effects(int waterColor) {
        static final MapCodec<Effects> CODEC = RecordCodecBuilder.mapCodec(i -> i
                .group(Codec.INT.optionalFieldOf("water_color", 0x3F76E4).forGetter(Effects::waterColor))
                .apply(i, Effects::new));
    }
}

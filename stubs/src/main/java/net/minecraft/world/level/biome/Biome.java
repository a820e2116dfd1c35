// Stand-in for Minecraft's net.minecraft.world.level.biome.Biome: a biome of the data (its water colour and features).
package net.minecraft.world.level.biome;

import java.util.List;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.resources.Identifier;

/** Its features: for each generation step, the ids of the placed features it places in order. */
public record Biome(int getWaterColor, List<List<Identifier>> features) {
    public static final Codec<Biome> CODEC = RecordCodecBuilder.create(i -> i.group(
            Codec.INT.fieldOf("water_color").codec().fieldOf("effects").forGetter(Biome::getWaterColor),
            Identifier.CODEC.listOf().listOf().fieldOf("features").forGetter(Biome::features)).apply(i, Biome::new));
}

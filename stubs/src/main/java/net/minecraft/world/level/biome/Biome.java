// Stand-in for Minecraft's net.minecraft.world.level.biome.Biome: a biome (its water colour; the flat levels place none).
package net.minecraft.world.level.biome;

public record Biome(int getWaterColor) {}

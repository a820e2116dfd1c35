// Stand-in for Minecraft's net.minecraft.world.level.ColorResolver: a colour from a biome at a place.
package net.minecraft.world.level;

import net.minecraft.world.level.biome.Biome;

@FunctionalInterface
public interface ColorResolver {
    int getColor(Biome biome, double x, double z);
}

// Stand-in for Minecraft's net.minecraft.world.level.dimension.LevelStem: a dimension of the data (built flat).
package net.minecraft.world.level.dimension;

public record LevelStem() {}

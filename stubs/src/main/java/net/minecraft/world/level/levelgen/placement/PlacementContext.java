// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.PlacementContext.
package net.minecraft.world.level.levelgen.placement;

/**
 * Holds only the level, while Minecraft's context also holds the generator.
 */
public record PlacementContext(net.minecraft.world.level.WorldGenLevel getLevel) {}

// Stand-in for Minecraft's net.minecraft.world.level.pathfinder.PathType: what a path finder makes of a block.
package net.minecraft.world.level.pathfinder;

public enum PathType { WATER, LAVA }

// Stand-in for Minecraft's net.minecraft.world.level.levelgen.WorldOptions: a new world's seed and switches.
package net.minecraft.world.level.levelgen;

public record WorldOptions(long seed, boolean generateStructures, boolean generateBonusChest) {}

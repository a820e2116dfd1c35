// Stand-in for Minecraft's net.minecraft.world.level.levelgen.RandomState: a level's world-gen randomness (its seed).
package net.minecraft.world.level.levelgen;

public record RandomState(long seed) {}

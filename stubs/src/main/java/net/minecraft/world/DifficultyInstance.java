// Stand-in for Minecraft's net.minecraft.world.DifficultyInstance: how hard the game is at a place (fixed in the stand-in).
package net.minecraft.world;

public record DifficultyInstance(float effectiveDifficulty) {}

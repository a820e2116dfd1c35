// Stand-in for Minecraft's net.minecraft.sounds.SoundSource: a sound category.
package net.minecraft.sounds;

public enum SoundSource { MUSIC, BLOCKS, HOSTILE, NEUTRAL, PLAYERS, AMBIENT }

// Stand-in for Minecraft's net.minecraft.world.item.JukeboxSong: a jukebox song (keys only).
package net.minecraft.world.item;

public interface JukeboxSong {}

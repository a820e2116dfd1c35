// Stand-in for Minecraft's net.minecraft.client.sounds.MusicManager: the game's background music.
package net.minecraft.client.sounds;

import net.minecraft.client.resources.sounds.SoundInstance;

public class MusicManager {
    public SoundInstance currentMusic;

    public void stopPlaying() { currentMusic = null; }
}

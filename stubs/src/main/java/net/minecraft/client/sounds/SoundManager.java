// Stand-in for Minecraft's net.minecraft.client.sounds.SoundManager: plays sounds (none heard), recorded; looping and tickable ones stay active.
package net.minecraft.client.sounds;

import java.util.*;

import net.minecraft.client.resources.sounds.*;
import net.minecraftforge.client.event.sound.PlaySoundEvent;

public class SoundManager {
    public final List<SoundInstance> played = new ArrayList<>();
    private final List<SoundInstance> active = new ArrayList<>();

    public void play(SoundInstance sound) {
        PlaySoundEvent event = new PlaySoundEvent(sound);
        PlaySoundEvent.BUS.post(event);
        sound = event.getSound();
        if (sound == null || sound.getVolume() <= 0 && !sound.canStartSilent()) return;
        played.add(sound);
        if (sound.isLooping() || sound instanceof TickableSoundInstance) active.add(sound);
    }

    public boolean isActive(SoundInstance sound) { return active.contains(sound); }

    public void tick() {
        // A tickable sound that does not loop leaves after one tick here, while the game keeps it
        // until its audio ends.
        active.removeIf(s -> s instanceof TickableSoundInstance t && (t.isStopped() || tick(t) || !t.isLooping()));
    }

    private static boolean tick(TickableSoundInstance sound) { sound.tick(); return sound.isStopped(); }
}

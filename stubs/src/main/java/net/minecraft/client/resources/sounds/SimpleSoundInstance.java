// Stand-in for Minecraft's net.minecraft.client.resources.sounds.SimpleSoundInstance: a sound played once.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.*;

public class SimpleSoundInstance extends AbstractSoundInstance {
    public SimpleSoundInstance(SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Passes no random source, where the game's sound instances get an unseeded one.
        super(sound, source, null);
        this.volume = volume;
        this.pitch = pitch;
    }

    public static SimpleSoundInstance forLocalAmbience(SoundEvent sound, float pitch, float volume) {
        SimpleSoundInstance instance = new SimpleSoundInstance(sound, SoundSource.AMBIENT, volume, pitch);
        instance.relative = true;
        instance.attenuation = Attenuation.NONE;
        return instance;
    }
}

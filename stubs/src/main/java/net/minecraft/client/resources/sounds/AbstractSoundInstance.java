// Stand-in for Minecraft's net.minecraft.client.resources.sounds.AbstractSoundInstance: a sound event with its volume and settings.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.*;

public abstract class AbstractSoundInstance implements SoundInstance {
    protected final SoundEvent sound;
    protected final SoundSource source;
    protected float volume = 1, pitch = 1;
    protected boolean looping, relative;
    protected int delay;
    protected Attenuation attenuation = Attenuation.LINEAR;

    /**
     * The random source is not kept here, while the game keeps it for sampling.
     */
    protected AbstractSoundInstance(SoundEvent sound, SoundSource source, net.minecraft.util.RandomSource random) { this.sound = sound; this.source = source; }
    @Override public net.minecraft.resources.Identifier getIdentifier() { return sound.location(); }
    @Override public SoundSource getSource() { return source; }
    @Override public float getVolume() { return volume; }
    @Override public boolean isLooping() { return looping; }
}

// Stand-in for Minecraft's net.minecraft.client.resources.sounds.AbstractTickableSoundInstance: a tickable sound that can be stopped.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;

public abstract class AbstractTickableSoundInstance extends AbstractSoundInstance implements TickableSoundInstance {
    private boolean stopped;

    protected AbstractTickableSoundInstance(SoundEvent sound, SoundSource source, RandomSource random) { super(sound, source, random); }
    @Override public boolean isStopped() { return stopped; }
    protected final void stop() { stopped = true; looping = false; }
}

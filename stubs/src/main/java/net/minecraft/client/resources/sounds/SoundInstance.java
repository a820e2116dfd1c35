// Stand-in for Minecraft's net.minecraft.client.resources.sounds.SoundInstance: a sound the client plays.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public interface SoundInstance {
    enum Attenuation { NONE, LINEAR }

    static RandomSource createUnseededRandom() { return RandomSource.create(); }
    Identifier getIdentifier();
    SoundSource getSource();
    float getVolume();
    boolean isLooping();
    default boolean canStartSilent() { return false; }
}

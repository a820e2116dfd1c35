// Stand-in for Minecraft Forge's net.minecraftforge.client.event.sound.PlaySoundEvent: a sound about to play.
package net.minecraftforge.client.event.sound;

import net.minecraft.client.resources.sounds.SoundInstance;

public final class PlaySoundEvent {
    public static final net.minecraftforge.eventbus.api.bus.EventBus<PlaySoundEvent> BUS = new net.minecraftforge.eventbus.api.bus.EventBus<>();
    private SoundInstance sound;

    public PlaySoundEvent(SoundInstance sound) { this.sound = sound; }
    public SoundInstance getSound() { return sound; }
    public void setSound(SoundInstance sound) { this.sound = sound; }
}

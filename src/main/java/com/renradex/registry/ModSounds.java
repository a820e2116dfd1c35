/*
 * Registers the mod's sound events, each created as a variable-range event whose location is built
 * from the same string used as its registry name, so the registry key and the event id stay in
 * step.
 */
package com.renradex.registry;

import com.renradex.RenraDex;

import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Sound events owned by The Sift, all registered as <em>variable-range</em> events.
 */
public final class ModSounds {

    public static final DeferredRegister<SoundEvent> SOUNDS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "renradex");

    /**
     * These two are written out inline with the name repeated, so the registry name and the string
     * passed to RenraDex.id must be kept equal by hand; the music helper below does this for every
     * other entry.
     */
    public static final RegistryObject<SoundEvent> MUSIC_THE_SIFT = SOUNDS.register(
            "music.the_sift", () -> SoundEvent.createVariableRangeEvent(RenraDex.id("music.the_sift")));
    public static final RegistryObject<SoundEvent> AMBIENT_SIFT = SOUNDS.register(
            "ambient.the_sift", () -> SoundEvent.createVariableRangeEvent(RenraDex.id("ambient.the_sift")));

    public static final RegistryObject<SoundEvent> KALEIDARCH_LAYER_A = music("music.kaleidarch.layer_a");
    public static final RegistryObject<SoundEvent> KALEIDARCH_LAYER_B = music("music.kaleidarch.layer_b");
    public static final RegistryObject<SoundEvent> KALEIDARCH_LAYER_C = music("music.kaleidarch.layer_c");
    public static final RegistryObject<SoundEvent> KALEIDARCH_ECLIPSE = music("music.kaleidarch.eclipse");
    public static final RegistryObject<SoundEvent> KALEIDARCH_AWAKEN = music("music.kaleidarch.awaken");
    public static final RegistryObject<SoundEvent> KALEIDARCH_REBIRTH = music("music.kaleidarch.rebirth");
    public static final RegistryObject<SoundEvent> KALEIDARCH_VICTORY = music("music.kaleidarch.victory");

    /** The Kaleidarch music disc. */
    public static final RegistryObject<SoundEvent> MUSIC_DISC_KALEIDARCH = music("music_disc.kaleidarch");

    /**
     * Uses name both as the registry path and, through RenraDex.id, as the event's location; it
     * serves the music disc entry as well as the Kaleidarch tracks.
     */
    private static RegistryObject<SoundEvent> music(String name) {
        return SOUNDS.register(name, () -> SoundEvent.createVariableRangeEvent(RenraDex.id(name)));
    }

    private ModSounds() {}
}

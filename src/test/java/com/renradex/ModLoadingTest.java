package com.renradex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.renradex.registry.ModParticles;
import com.renradex.registry.ModSounds;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** J1: the host finds and constructs RenraDex, and every register fills its registry. */
class ModLoadingTest {
    @BeforeAll
    static void load() {
        ModLoader.loadMods(Dist.DEDICATED_SERVER);
    }

    @Test
    void registriesHoldWhatTheModRegistered() {
        assertSame(ModSounds.MUSIC_THE_SIFT.get(),
                BuiltInRegistries.SOUND_EVENT.getValue(RenraDex.id("music.the_sift")));
        assertEquals(RenraDex.id("music.kaleidarch.layer_a"), ModSounds.KALEIDARCH_LAYER_A.get().location());
        assertSame(ModParticles.SIFT_PORTAL_TYPE,
                BuiltInRegistries.PARTICLE_TYPE.getValue(RenraDex.id("sift_portal")));
        assertEquals(RenraDex.id("spectrum"), BuiltInRegistries.PARTICLE_TYPE.getKey(ModParticles.SPECTRUM.get()));
    }
}

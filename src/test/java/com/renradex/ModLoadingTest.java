package com.renradex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.renradex.entity.boss.Kaleidarch;
import com.renradex.registry.ModItems;
import com.renradex.registry.ModParticles;
import com.renradex.registry.ModSounds;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

/** J1: the host constructs RenraDex, every register fills its registry, and give/summon of mod ids work. */
class ModLoadingTest {
    @Test
    void registriesFilledAndModIdsUsable() {
        // Runs through the dev console, so the mod ids must resolve in give and summon.
        TestServer.console("tp Dev 400 -60 400", "give Dev renradex:aurora_heart 2", "summon renradex:kaleidarch 404 -60 400");
        assertSame(ModSounds.MUSIC_THE_SIFT.get(), BuiltInRegistries.SOUND_EVENT.getValue(RenraDex.id("music.the_sift")));
        assertSame(ModParticles.SIFT_PORTAL_TYPE, BuiltInRegistries.PARTICLE_TYPE.getValue(RenraDex.id("sift_portal")));
        assertEquals(2, TestServer.count(ModItems.AURORA_HEART.get()));
        Kaleidarch boss = TestServer.overworld().getEntitiesOfClass(Kaleidarch.class, new AABB(390, -70, 390, 420, -40, 420)).getFirst();
        // The max-health cap is raised through the RangedAttributeAccessor mixin.
        assertEquals(2400.0F, boss.getMaxHealth());
    }
}

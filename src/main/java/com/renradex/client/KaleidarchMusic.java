package com.renradex.client;

import com.renradex.RenraDex;
import com.renradex.entity.boss.Kaleidarch;
import com.renradex.registry.ModSounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.event.TickEvent;

import org.jspecify.annotations.Nullable;

/**
 * Music for the Kaleidarch fight: one-shot stings for the awakening, rebirth and victory,
 * three looping layers that fade in as phases 1 to 3 are reached, and an eclipse loop for
 * phase 4.
 */
public final class KaleidarchMusic {
    /**
     * Each branch of tick starts its sounds only when the stage changes, so every sting plays once
     * per entry into its stage.
     */
    private enum Stage { NONE, AWAKEN, LAYERS, REBIRTH, ECLIPSE, VICTORY }

    /** Every tracked sound, so phase changes fade them rather than cut them. */
    private static final List<Track> TRACKS = new ArrayList<>();

    private static Stage stage = Stage.NONE;
    private static @Nullable Track stemA, stemB, stemC, sting;

    private KaleidarchMusic() {
    }

    public static void register() {
        TickEvent.ClientTickEvent.Post.BUS.addListener(e -> tick());
        PlaySoundEvent.BUS.addListener(KaleidarchMusic::onPlaySound);
    }

    private static void tick() {
        Minecraft mc = Minecraft.getInstance();
        // This drops tracks that have stopped or that the sound manager no longer plays, so
        // fadeAll and debugState only touch live sounds.
        TRACKS.removeIf(t -> t.isStopped() || (!mc.getSoundManager().isActive(t) && t.started));
        if (mc.level == null || mc.player == null) {
            if (stage != Stage.NONE) {
                fadeAll(4f);
                stage = Stage.NONE;
            }
            return;
        }

        // Only the nearest Kaleidarch within 96 blocks drives the music.
        Kaleidarch boss = mc.level.getEntitiesOfClass(Kaleidarch.class,
                        mc.player.getBoundingBox().inflate(96))
                .stream()
                .min((a, b) -> Double.compare(a.distanceToSqr(mc.player), b.distanceToSqr(mc.player)))
                .orElse(null);

        if (boss == null) {
            // No boss nearby: let a victory sting finish, otherwise fade out and clear.
            if (stage == Stage.VICTORY) {
                // VICTORY holds until its sting ends. Until then onPlaySound lets other music
                // through, but the stage is not reset.
                if (sting == null || sting.isStopped()
                        || !mc.getSoundManager().isActive(sting)) {
                    stage = Stage.NONE;
                }
            } else if (stage != Stage.NONE) {
                fadeAll(1f);
                stage = Stage.NONE;
            }
            return;
        }
        // Keep vanilla music quiet while the boss is near.
        mc.getMusicManager().stopPlaying();

        // The checks below are in priority order: dying, then awakening, then rebirth, then
        // layers, then eclipse. A boss that dies in any phase always gets the victory sting.
        int phase = boss.phase();
        int attack = boss.getAttack();
        // Attack 21: dying.
        if (attack == Kaleidarch.DYING || boss.isDeadOrDying()) {
            if (stage != Stage.VICTORY) {
                fadeAll(1.5f);
                sting = play(ModSounds.KALEIDARCH_VICTORY.get(), false, 1f, 1f);
                stage = Stage.VICTORY;
            }
            return;
        }
        // Attack 1: awakening.
        if (phase == 0 || attack == Kaleidarch.AWAKEN) {
            if (stage != Stage.AWAKEN) {
                fadeAll(1f);
                sting = play(ModSounds.KALEIDARCH_AWAKEN.get(), false, 1f, 1f);
                stage = Stage.AWAKEN;
            }
            return;
        }
        // Attack 15: rebirth.
        if (attack == Kaleidarch.REBIRTH) {
            if (stage != Stage.REBIRTH) {
                fadeAll(1.5f);
                sting = play(ModSounds.KALEIDARCH_REBIRTH.get(), false, 1f, 1f);
                stage = Stage.REBIRTH;
            }
            return;
        }
        if (phase <= 3) {
            // The layers restart when the stage is entered, or when stemA is gone. fadeAll nulls
            // the stems.
            if (stage != Stage.LAYERS || stemA == null || stemA.isStopped()) {
                fadeAll(1f);
                // All three layers start together so they stay in sync. B and C start silent and
                // are raised through their target, which relies on canStartSilent.
                stemA = play(ModSounds.KALEIDARCH_LAYER_A.get(), true, 0f, 1f);
                stemB = play(ModSounds.KALEIDARCH_LAYER_B.get(), true, 0f, 0f);
                stemC = play(ModSounds.KALEIDARCH_LAYER_C.get(), true, 0f, 0f);
                stage = Stage.LAYERS;
            }
            // Phase 1 plays layer A, phase 2 adds B, phase 3 adds C.
            stemA.target = 1f;
            if (stemB != null) stemB.target = phase >= 2 ? 1f : 0f;
            if (stemC != null) stemC.target = phase >= 3 ? 1f : 0f;
            return;
        }

        // Phase 4: the eclipse loop.
        if (stage != Stage.ECLIPSE) {
            fadeAll(1.5f);
            // The eclipse loop is reached only through TRACKS, so fadeAll is what ends it.
            play(ModSounds.KALEIDARCH_ECLIPSE.get(), true, 0f, 1f);
            stage = Stage.ECLIPSE;
        }
    }

    /** A compact state summary for debugging. */
    public static String debugState() {
        StringBuilder s = new StringBuilder(stage.name());
        for (Track t : TRACKS) {
            s.append(" | ")
                    .append(t.getIdentifier().getPath())
                    .append(String.format(" vol %.2f->%.2f active %s", t.getVolume(), t.target,
                            Minecraft.getInstance().getSoundManager().isActive(t)));
        }
        return s.toString();
    }

    private static Track play(SoundEvent event, boolean loop, float volume, float target) {
        RenraDex.LOGGER.debug("Kaleidarch music: {} (target volume {})",
                event.location(), target);
        Track track = new Track(event, loop, volume, target);
        Minecraft.getInstance().getSoundManager().play(track);
        // started lets the cleanup in tick drop the track once the sound manager stops reporting
        // it as active.
        track.started = true;
        TRACKS.add(track);
        return track;
    }

    private static void fadeAll(float seconds) {
        for (Track t : TRACKS) t.fadeOut(seconds);
        // Faded tracks stay in TRACKS until they stop. Nulling the stems forces the layer branch
        // to start a fresh set.
        stemA = stemB = stemC = null;
    }

    /**
     * While the fight's music plays, drop every other music-category sound.
     */
    private static void onPlaySound(PlaySoundEvent event) {
        SoundInstance sound = event.getSound();
        // With no fight running or during victory, other music plays normally.
        if (stage == Stage.NONE || stage == Stage.VICTORY || sound == null) return;
        if (sound.getSource() != SoundSource.MUSIC) return;
        // Our own tracks play under renradex:; anything else is silenced.
        if (!"renradex".equals(sound.getIdentifier().getNamespace())) {
            // Setting the sound to null cancels it.
            event.setSound(null);
        }
    }

    /** One ticking stem that eases toward its target volume (0 = silent). */
    private static final class Track extends AbstractTickableSoundInstance {
        float target;
        /**
         * 0.025 per tick also makes a layer fade in from 0 to 1 in 40 ticks.
         */
        float fadePerTick = 0.025f; // ~2 s from full to silence
        boolean fading;
        boolean started;

        Track(SoundEvent event, boolean loop, float volume, float target) {
            super(event, SoundSource.MUSIC, SoundInstance.createUnseededRandom());
            this.looping = loop;
            this.delay = 0;
            this.volume = volume;
            this.target = target;
            this.relative = true; // plays relative to the listener
            this.attenuation = SoundInstance.Attenuation.NONE;
        }

        /**
         * The rate only ever increases. fadeOut(1.5) gives 1/30 per tick, or 30 ticks. fadeOut(4)
         * would give 1/80, so it keeps 0.025 and still takes 2 s. Zero seconds gives a rate of 1,
         * which stops the track on the next tick.
         */
        void fadeOut(float seconds) {
            this.target = 0f;
            this.fading = true;
            // Fade out over at most `seconds`, never slower than the current rate.
            this.fadePerTick = Math.max(this.fadePerTick, 1f / Math.max(1f, seconds * 20f));
        }

        @Override
        public boolean canStartSilent() {
            return true; // register even at volume 0, so layers can fade in later
        }

        @Override
        public void tick() {
            if (this.volume < this.target) {
                this.volume = Math.min(this.target, this.volume + this.fadePerTick);
            } else if (this.volume > this.target) {
                this.volume = Math.max(this.target, this.volume - this.fadePerTick);
            }
            // Only fading tracks stop at zero. A layer with target 0 keeps playing silently so it
            // can be raised again.
            if (this.fading && this.volume <= 0f) this.stop();
        }
    }
}

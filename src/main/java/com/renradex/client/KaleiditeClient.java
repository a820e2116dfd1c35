/*
 * Polls the jump key once per client tick and grants one mid-air bound while the Kaleidoscope
 * effect is active. The state lives in two static flags, and register must run once to hook the
 * tick.
 */
package com.renradex.client;

import com.renradex.registry.ModEffects;
import com.renradex.registry.ModParticles;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;

/**
 * Mid-air jump for the Kaleidoscope effect.
 * Pressing jump in the air while the effect is active gives one extra upward bound, nudged
 * along the look direction. Landing, water or climbing restores it.
 */
public final class KaleiditeClient {
    /**
     * Key state from the previous tick, so only a fresh press triggers; holding jump does not.
     */
    private static boolean wasDown;
    /**
     * Set by the bound and cleared only on ground, in water or on a ladder.
     */
    private static boolean used;

    private KaleiditeClient() {
    }

    public static void register() {
        TickEvent.ClientTickEvent.Post.BUS.addListener(e -> tick());
    }

    private static void tick() {
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;
        if (player == null || mc.isPaused()) return;

        boolean down = mc.options.keyJump.isDown();
        if (player.onGround() || player.isInWater() || player.onClimbable()) {
            used = false;
        } else if (down
                && !wasDown
                && !used
                && !player.getAbilities().flying
                && !player.isFallFlying()
                && !player.isPassenger()
                && player.hasEffect(ModEffects.holder(ModEffects.KALEIDOSCOPE))) {
            used = true;
            Vec3 motion = player.getDeltaMovement();
            Vec3 look = player.getLookAngle();
            // The vertical speed is replaced by 0.62 whatever the fall speed. Horizontal speed
            // gains the look direction times 0.25 when sprinting, else 0.10.
            double boost = player.isSprinting() ? 0.25 : 0.10;
            player.setDeltaMovement(
                    motion.x + look.x * boost,
                    0.62,
                    motion.z + look.z * boost);
            // Fall damage then counts only from the new bound.
            player.resetFallDistance();
            // 24 particles spaced π/12 apart form a ring of radius 0.6 that spreads outward and
            // slightly down.
            for (int i = 0; i < 24; i++) {
                double a = i * Math.PI / 12.0;
                player.level().addParticle(ModParticles.SPECTRUM_TYPE,
                        player.getX() + Math.cos(a) * 0.6, player.getY(), player.getZ() + Math.sin(a) * 0.6,
                        Math.cos(a) * 0.12, -0.05, Math.sin(a) * 0.12);
            }
            player.playSound(SoundEvents.AMETHYST_BLOCK_CHIME, 1.0f, 1.6f);
        }
        // Updated on every unpaused tick, grounded ones included.
        wasDown = down;
    }
}

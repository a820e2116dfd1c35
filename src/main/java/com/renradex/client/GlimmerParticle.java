/*
 * Spawns a client-side floating mote that is drawn translucent and at full brightness and drifts
 * with small random nudges. The constructor rolls its lifetime, drag, starting velocity jitter,
 * size and colour, and uses one of two palettes chosen by the voidMote flag. Each tick then
 * recomputes alpha and size from age alone, so both follow the lifetime curve. The two providers
 * differ only in the flag they pass.
 */
package com.renradex.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SingleQuadParticle;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;

/**
 * A soft floating mote. Alpha fades in and out over the particle's lifetime and the size
 * gently pulses.
 */
public class GlimmerParticle extends SingleQuadParticle {
    /**
     * Size rolled once at construction; tick scales quadSize from this, so the pulse never
     * compounds.
     */
    private final float baseSize;

    protected GlimmerParticle(ClientLevel level, double x, double y, double z,
                              double xa, double ya, double za, SpriteSet sprites, RandomSource random,
                              boolean voidMote) {
        super(level, x, y, z, sprites.get(random));
        // Void motes live 20–44 ticks; normal motes live 60–139.
        this.lifetime = voidMote ? 20 + random.nextInt(25) : 60 + random.nextInt(80);
        this.hasPhysics = false;
        this.gravity = 0.0F;
        this.friction = voidMote ? 0.9F : 0.98F;
        this.xd = xa + (random.nextFloat() - 0.5F) * 0.01F;
        this.yd = ya + random.nextFloat() * 0.006F;
        this.zd = za + (random.nextFloat() - 0.5F) * 0.01F;
        // Between 35% and 65% of the default quadSize set by the superclass.
        this.baseSize = this.quadSize * (0.35F + random.nextFloat() * 0.3F);
        this.quadSize = this.baseSize;
        // One roll picks the colour: normal motes split 60/25/15%, void motes 50/30/20%.
        float r = random.nextFloat();
        if (voidMote) {
            // Void motes: violet, dark purple, occasionally pink.
            if (r < 0.5F) setColor(0.6F, 0.3F, 1.0F);
            else if (r < 0.8F) setColor(0.35F, 0.12F, 0.6F);
            else setColor(0.95F, 0.5F, 1.0F);
        } else {
            if (r < 0.6F) setColor(0.55F, 1.0F, 0.92F);
            else if (r < 0.85F) setColor(1.0F, 0.7F, 0.9F);
            else setColor(0.8F, 0.75F, 1.0F);
        }
        // Starts invisible; tick raises it on the first update.
        this.alpha = 0.0F;
    }

    @Override
    protected Layer getLayer() {
        return Layer.TRANSLUCENT;
    }

    @Override
    public int getLightCoords(float partialTick) {
        // Packs block light 15 at bit 4 and sky light 15 at bit 20, so the mote ignores
        // surrounding darkness.
        return 15 << 20 | 15 << 4; // fullbright
    }

    @Override
    public void tick() {
        super.tick();
        // With lifetime 100: at age 10 the fade-in term gives 0.5, and at age 50 min(2.5, 1.5)
        // clamps to 0.9. Alpha peaks after the first 18% of life and fades out over the last 30%.
        float life = (float) this.age / this.lifetime;
        // Fade in fast, fade out slow.
        this.alpha = Mth.clamp(Math.min(life * 5.0F, (1.0F - life) * 3.0F), 0.0F, 0.9F);
        // Swings between 0.6 and 1.0 times baseSize, with a period of about 15.7 ticks.
        this.quadSize = this.baseSize * (0.8F + 0.2F * Mth.sin(this.age * 0.4F));
        // Roughly one tick in twenty adds a horizontal nudge of up to ±0.005 per axis.
        if (this.random.nextInt(20) == 0) {
            this.xd += (this.random.nextFloat() - 0.5F) * 0.01F;
            this.zd += (this.random.nextFloat() - 0.5F) * 0.01F;
        }
    }

    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle createParticle(SimpleParticleType options, ClientLevel level,
                                       double x, double y, double z,
                                       double xa, double ya, double za, RandomSource random) {
            return new GlimmerParticle(level, x, y, z, xa, ya, za, this.sprites, random, false);
        }
    }

    /** The same mote in void colours, shorter-lived and slowing faster. */
    public static class VoidProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public VoidProvider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle createParticle(SimpleParticleType options, ClientLevel level,
                                       double x, double y, double z,
                                       double xa, double ya, double za, RandomSource random) {
            return new GlimmerParticle(level, x, y, z, xa, ya, za, this.sprites, random, true);
        }
    }
}

/*
 * Client particle that starts from its spawn velocity plus a small random jitter. It slows by
 * friction each tick, with no gravity or collision, and lives 14 to 27 ticks. It is drawn at full
 * brightness on the translucent layer. Both providers build this same class and differ only in the
 * eclipse flag. The normal form sweeps its hue from a random start as it ages, while the eclipse
 * form rerolls a dark or bright violet shade each tick. The constructor sets size and colour once,
 * and tick then recomputes alpha, size and colour from age divided by lifetime.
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
 * Iridescent motes that cycle through hues as they age; the eclipse variant
 * flickers in dark violet tones instead.
 */
public class SpectrumParticle extends SingleQuadParticle {

    private final float baseSize;
    private final float hue0;
    private final boolean eclipse;

    protected SpectrumParticle(ClientLevel level, double x, double y, double z,
                               double xa, double ya, double za, SpriteSet sprites, RandomSource random, boolean eclipse) {
        super(level, x, y, z, sprites.get(random));
        this.eclipse = eclipse;
        // nextInt(14) yields 0 to 13, so the lifetime ranges from 14 to 27 ticks.
        this.lifetime = 14 + random.nextInt(14);
        this.hasPhysics = false;
        this.gravity = 0.0F;
        this.friction = 0.86F;
        // Each axis gains a jitter of at most ±0.01 on top of the given velocity.
        this.xd = xa + (random.nextFloat() - 0.5F) * 0.02F;
        this.yd = ya + (random.nextFloat() - 0.5F) * 0.02F;
        this.zd = za + (random.nextFloat() - 0.5F) * 0.02F;
        // The starting size is 0.6 to 1.1 times the default quad size set by the parent
        // constructor, and tick shrinks the particle from this value.
        this.baseSize = this.quadSize * (0.6F + random.nextFloat() * 0.5F);
        this.quadSize = this.baseSize;
        this.hue0 = random.nextFloat();
        applyColour(0.0F);
    }

    private void applyColour(float life) {
        if (eclipse) {
            // The tone is rerolled on every call, so eclipse motes flicker. About 15% of ticks use
            // tone 0.9, giving (0.415, 0.128, 0.69); the rest use tone 0.25, giving (0.1875, 0.05,
            // 0.30).
            float tone = random.nextFloat() < 0.15F ? 0.9F : 0.25F;
            setColor(0.10F + 0.35F * tone, 0.02F + 0.12F * tone, 0.15F + 0.60F * tone);
            return;
        }
        // The hue advances 0.6 of the wheel over the lifetime and wraps at 1. For example, hue0
        // 0.8 at life 0.5 gives (0.8 + 0.3) % 1 = 0.1. The packed RGB bytes are then split into 0
        // to 1 floats.
        int rgb = Mth.hsvToRgb((hue0 + life * 0.6F) % 1.0F, 0.55F, 1.0F);
        setColor(((rgb >> 16) & 0xFF) / 255.0F, ((rgb >> 8) & 0xFF) / 255.0F, (rgb & 0xFF) / 255.0F);
    }

    @Override
    protected Layer getLayer() {
        return Layer.TRANSLUCENT;
    }

    @Override
    public int getLightCoords(float partialTick) {
        // This is a packed light value with sky and block light both at 15, so the mote ignores
        // the darkness around it.
        return 15 << 20 | 15 << 4;
    }

    @Override
    public void tick() {
        super.tick();
        float life = this.age / (float) this.lifetime;
        // Alpha stays capped at 0.95 until life reaches about 0.41, then falls linearly to 0 at
        // the end. For example, life 0.75 gives 0.25 × 1.6 = 0.4.
        this.alpha = Mth.clamp((1.0F - life) * 1.6F, 0.0F, 0.95F);
        // The size shrinks linearly to half of baseSize by the end of the lifetime.
        this.quadSize = baseSize * (1.0F - life * 0.5F);
        applyColour(life);
    }

    public static class Provider implements ParticleProvider<SimpleParticleType> {

        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle createParticle(SimpleParticleType type, ClientLevel level,
                                       double x, double y, double z, double xa, double ya, double za, RandomSource random) {
            return new SpectrumParticle(level, x, y, z, xa, ya, za, sprites, random, false);
        }
    }

    public static class EclipseProvider implements ParticleProvider<SimpleParticleType> {

        private final SpriteSet sprites;

        public EclipseProvider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle createParticle(SimpleParticleType type, ClientLevel level,
                                       double x, double y, double z, double xa, double ya, double za, RandomSource random) {
            return new SpectrumParticle(level, x, y, z, xa, ya, za, sprites, random, true);
        }
    }
}

// Stand-in for Minecraft's net.minecraft.client.particle.DustParticle: a coloured mote of dust.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.util.RandomSource;

public class DustParticle {
    public record Provider(SpriteSet sprites) implements ParticleProvider<DustParticleOptions> {
        @Override public Particle createParticle(DustParticleOptions options, ClientLevel level, double x, double y, double z, double xa, double ya, double za, RandomSource random) {
            // Dust stays white here because the options' colour is ignored; the game tints the
            // particle with it.
            return new SimpleAnimatedParticle(level, x, y, z, xa, ya, za, sprites, Math.max((int) (8 / (random.nextFloat() * 0.8F + 0.2F) * options.scale()), 1), 0);
        }
    }
}

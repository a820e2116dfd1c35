// Stand-in for Minecraft's net.minecraft.client.particle.EndRodParticle: a drifting end-rod spark.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.RandomSource;

public class EndRodParticle {
    public record Provider(SpriteSet sprites) implements ParticleProvider<SimpleParticleType> {
        @Override public Particle createParticle(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xa, double ya, double za, RandomSource random) {
            return new SimpleAnimatedParticle(level, x, y, z, xa, ya, za, sprites, 60 + random.nextInt(12), 0);
        }
    }
}

// Stand-in for Minecraft's net.minecraft.client.particle.SnowflakeParticle: a snowflake that drifts down.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.RandomSource;

/**
 * Its provider returns a SimpleAnimatedParticle, where the game's provider returns a
 * SnowflakeParticle.
 */
public class SnowflakeParticle {
    public record Provider(SpriteSet sprites) implements ParticleProvider<SimpleParticleType> {
        @Override public Particle createParticle(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xa, double ya, double za, RandomSource random) {
            return new SimpleAnimatedParticle(level, x, y, z, xa, ya, za, sprites, 16 + random.nextInt(64), 0.225F);
        }
    }
}

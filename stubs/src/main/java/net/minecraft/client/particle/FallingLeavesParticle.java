// Stand-in for Minecraft's net.minecraft.client.particle.FallingLeavesParticle: a leaf that flutters down.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.RandomSource;

public class FallingLeavesParticle {
    public record CherryProvider(SpriteSet sprites) implements ParticleProvider<SimpleParticleType> {
        @Override public Particle createParticle(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xa, double ya, double za, RandomSource random) {
            return new SimpleAnimatedParticle(level, x, y, z, xa, ya, za, sprites, 300, 0.075F);
        }
    }
}

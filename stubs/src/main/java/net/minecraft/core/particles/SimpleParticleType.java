// Stand-in for Minecraft's net.minecraft.core.particles.SimpleParticleType: a particle with no options.
package net.minecraft.core.particles;

public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
    /**
     * The overrideLimiter argument is dropped here, unlike Minecraft's type, which keeps it.
     */
    public SimpleParticleType(boolean overrideLimiter) {}
    @Override public SimpleParticleType getType() { return this; }
}

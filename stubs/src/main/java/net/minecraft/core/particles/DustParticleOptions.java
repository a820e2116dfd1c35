// Stand-in for Minecraft's net.minecraft.core.particles.DustParticleOptions: a dust particle.
package net.minecraft.core.particles;

public record DustParticleOptions(int color, float scale) implements ParticleOptions {}

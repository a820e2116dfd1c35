// Stand-in for Minecraft Forge's net.minecraftforge.client.event.RegisterParticleProvidersEvent: particle provider registration.
package net.minecraftforge.client.event;

import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.core.particles.*;

public record RegisterParticleProvidersEvent(ParticleEngine engine) {
    public <T extends ParticleOptions> void registerSpriteSet(ParticleType<T> type, ParticleEngine.SpriteParticleRegistration<T> registration) { engine.register(type, registration); }
}

// Stand-in for Minecraft's net.minecraft.client.particle.ParticleEngine: the providers by particle type and the live particles.
package net.minecraft.client.particle;

import java.util.*;

import net.minecraft.core.particles.*;

public class ParticleEngine {
    public interface SpriteParticleRegistration<T extends ParticleOptions> { ParticleProvider<T> create(SpriteSet sprites); }

    private final Map<Object, ParticleProvider<?>> providers = new HashMap<>();
    public final List<Particle> particles = new ArrayList<>();

    /** The game's own particles that the mod spawns on the client. */
    public ParticleEngine() {
        register(ParticleTypes.END_ROD, EndRodParticle.Provider::new);
        register(ParticleTypes.DUST, DustParticle.Provider::new);
    }

    public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        // Each type gets a single sprite named by its key, while the game loads sprite lists from
        // particle definitions.
        var sprite = new net.minecraft.client.renderer.texture.TextureAtlasSprite(net.minecraft.core.registries.BuiltInRegistries.PARTICLE_TYPE.getKey(type));
        providers.put(type, registration.create(random -> sprite));
    }

    @SuppressWarnings("unchecked")
    public <T extends ParticleOptions> Particle createParticle(T options, net.minecraft.client.multiplayer.ClientLevel level, double x, double y, double z, double xa, double ya, double za) {
        var provider = (ParticleProvider<T>) providers.get(options.getType());
        Particle particle = provider == null ? null : provider.createParticle(options, level, x, y, z, xa, ya, za, level.random);
        if (particle != null) particles.add(particle);
        return particle;
    }

    public void tick() { particles.forEach(Particle::tick); particles.removeIf(p -> !p.isAlive()); }
}

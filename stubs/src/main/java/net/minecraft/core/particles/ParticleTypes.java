// Stand-in for Minecraft's net.minecraft.core.particles.ParticleTypes: the vanilla particle types.
package net.minecraft.core.particles;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

/**
 * Registers only five particle types, where Minecraft's class registers every vanilla particle
 * type.
 */
public final class ParticleTypes {
    public static final ParticleType<BlockParticleOption> BLOCK = register("block", new ParticleType<>() {});
    public static final ParticleType<DustParticleOptions> DUST = register("dust", new ParticleType<>() {});
    public static final SimpleParticleType END_ROD = register("end_rod", new SimpleParticleType(false));
    public static final SimpleParticleType EXPLOSION = register("explosion", new SimpleParticleType(true));
    public static final SimpleParticleType EXPLOSION_EMITTER = register("explosion_emitter", new SimpleParticleType(true));

    private static <T extends ParticleType<?>> T register(String name, T type) {
        BuiltInRegistries.PARTICLE_TYPE.register(Identifier.withDefaultNamespace(name), type);
        return type;
    }
}

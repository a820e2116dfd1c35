/*
 * Declares nine simple particle types as plain static instances and registers each one under the
 * renradex namespace through a single deferred register. Each registry supplier returns the
 * constant that was already built, so after registration a *_TYPE field and the matching
 * RegistryObject's get() refer to the same object.
 */
package com.renradex.registry;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * All particle types owned by The Sift.
 */
public final class ModParticles {

    /**
     * Entries reach the particle registry only after this register is attached to the mod event
     * bus; until then the RegistryObject fields below hold no value.
     */
    public static final DeferredRegister<ParticleType<?>> PARTICLES =
            DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "renradex");

    /**
     * The false argument leaves these seven types subject to the client's particle setting, unlike
     * SPECTRUM_TYPE and ECLIPSE_TYPE further down.
     */
    public static final SimpleParticleType MINT_LEAF_TYPE = new SimpleParticleType(false);
    public static final SimpleParticleType DUSK_PETAL_TYPE = new SimpleParticleType(false);
    public static final SimpleParticleType GLIMMER_TYPE = new SimpleParticleType(false);
    public static final SimpleParticleType AURORA_SPARK_TYPE = new SimpleParticleType(false);
    public static final SimpleParticleType SIFT_PORTAL_TYPE = new SimpleParticleType(false);
    public static final SimpleParticleType FROST_SHARD_TYPE = new SimpleParticleType(false);
    public static final SimpleParticleType VOID_MOTE_TYPE = new SimpleParticleType(false);
    // These two override the client's particle limiter.
    public static final SimpleParticleType SPECTRUM_TYPE = new SimpleParticleType(true);
    public static final SimpleParticleType ECLIPSE_TYPE = new SimpleParticleType(true);

    /**
     * Each supplier hands back the prebuilt constant instead of creating a new type, so code
     * holding MINT_LEAF_TYPE can use it without calling get().
     */
    public static final RegistryObject<SimpleParticleType> MINT_LEAF =
            PARTICLES.register("mint_leaf", () -> MINT_LEAF_TYPE);
    public static final RegistryObject<SimpleParticleType> DUSK_PETAL =
            PARTICLES.register("dusk_petal", () -> DUSK_PETAL_TYPE);
    public static final RegistryObject<SimpleParticleType> GLIMMER =
            PARTICLES.register("glimmer", () -> GLIMMER_TYPE);
    public static final RegistryObject<SimpleParticleType> AURORA_SPARK =
            PARTICLES.register("aurora_spark", () -> AURORA_SPARK_TYPE);
    public static final RegistryObject<SimpleParticleType> SIFT_PORTAL =
            PARTICLES.register("sift_portal", () -> SIFT_PORTAL_TYPE);
    public static final RegistryObject<SimpleParticleType> FROST_SHARD =
            PARTICLES.register("frost_shard", () -> FROST_SHARD_TYPE);
    public static final RegistryObject<SimpleParticleType> VOID_MOTE =
            PARTICLES.register("void_mote", () -> VOID_MOTE_TYPE);
    public static final RegistryObject<SimpleParticleType> SPECTRUM =
            PARTICLES.register("spectrum", () -> SPECTRUM_TYPE);
    public static final RegistryObject<SimpleParticleType> ECLIPSE =
            PARTICLES.register("eclipse", () -> ECLIPSE_TYPE);

    private ModParticles() {}
}

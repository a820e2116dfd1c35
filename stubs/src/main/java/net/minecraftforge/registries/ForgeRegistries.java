// Stand-in for Minecraft Forge's net.minecraftforge.registries.ForgeRegistries: Forge's names for the registries.
package net.minecraftforge.registries;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvent;

public final class ForgeRegistries {
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = () -> Registries.SOUND_EVENT;
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = () -> Registries.PARTICLE_TYPE;

    private ForgeRegistries() {}
}

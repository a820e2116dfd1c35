// Stand-in for Minecraft Forge's net.minecraftforge.registries.ForgeRegistries: Forge's names for the registries.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.fluids.FluidType;

/**
 * Each constant only names a vanilla registry key here, whereas Forge's IForgeRegistry objects
 * also look up, hold and register entries.
 */
public final class ForgeRegistries {
    public static final IForgeRegistry<net.minecraft.sounds.SoundEvent> SOUND_EVENTS = () -> Registries.SOUND_EVENT;
    public static final IForgeRegistry<net.minecraft.world.level.block.Block> BLOCKS = () -> Registries.BLOCK;
    public static final IForgeRegistry<net.minecraft.world.level.material.Fluid> FLUIDS = () -> Registries.FLUID;
    public static final IForgeRegistry<net.minecraft.world.entity.EntityType<?>> ENTITY_TYPES = () -> Registries.ENTITY_TYPE;
    public static final IForgeRegistry<net.minecraft.world.item.Item> ITEMS = () -> Registries.ITEM;
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = () -> Registries.BLOCK_ENTITY_TYPE;
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = () -> Registries.PARTICLE_TYPE;
    public static final IForgeRegistry<net.minecraft.world.effect.MobEffect> MOB_EFFECTS = () -> Registries.MOB_EFFECT;

    public static final class Keys {
        public static final ResourceKey<Registry<FluidType>> FLUID_TYPES = ResourceKey.createRegistryKey(Identifier.fromNamespaceAndPath("forge", "fluid_type"));
    }
}

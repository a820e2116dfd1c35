// Stand-in for Minecraft Forge's net.minecraftforge.registries.ForgeRegistries: Forge's names for the registries.
package net.minecraftforge.registries;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class ForgeRegistries {
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = () -> Registries.SOUND_EVENT;
    public static final IForgeRegistry<Block> BLOCKS = () -> Registries.BLOCK;
    public static final IForgeRegistry<net.minecraft.world.level.material.Fluid> FLUIDS = () -> Registries.FLUID;
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = () -> Registries.ENTITY_TYPE;
    public static final IForgeRegistry<Item> ITEMS = () -> Registries.ITEM;
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = () -> Registries.BLOCK_ENTITY_TYPE;
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = () -> Registries.PARTICLE_TYPE;
    public static final IForgeRegistry<net.minecraft.world.effect.MobEffect> MOB_EFFECTS = () -> Registries.MOB_EFFECT;

    /** The keys of Forge's own registries. */
    public static final class Keys {
        public static final net.minecraft.resources.ResourceKey<net.minecraft.core.Registry<net.minecraftforge.fluids.FluidType>> FLUID_TYPES =
                net.minecraft.resources.ResourceKey.createRegistryKey(net.minecraft.resources.Identifier.fromNamespaceAndPath("forge", "fluid_type"));

        private Keys() {}
    }

    private ForgeRegistries() {}
}

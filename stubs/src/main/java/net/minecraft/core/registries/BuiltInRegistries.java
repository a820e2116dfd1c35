// Stand-in for Minecraft's net.minecraft.core.registries.BuiltInRegistries: the game's static registries.
package net.minecraft.core.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.DefaultedRegistry;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class BuiltInRegistries {
    private static final Map<ResourceKey<?>, MappedRegistry<?>> REGISTRIES = new LinkedHashMap<>();

    public static final MappedRegistry<SoundEvent> SOUND_EVENT = add(new MappedRegistry<>(Registries.SOUND_EVENT));
    public static final MappedRegistry<net.minecraft.core.component.DataComponentType<?>> DATA_COMPONENT_TYPE = add(new MappedRegistry<>(Registries.DATA_COMPONENT_TYPE));
    /** Forge's fluid types, then the fluids: both are filled before the blocks that hold them. */
    public static final MappedRegistry<net.minecraftforge.fluids.FluidType> FLUID_TYPE = add(new MappedRegistry<>(net.minecraftforge.registries.ForgeRegistries.Keys.FLUID_TYPES));
    public static final DefaultedRegistry<net.minecraft.world.level.material.Fluid> FLUID = add(new DefaultedRegistry<>("empty", Registries.FLUID));
    public static final DefaultedRegistry<Block> BLOCK = add(new DefaultedRegistry<>("air", Registries.BLOCK));
    public static final DefaultedRegistry<EntityType<?>> ENTITY_TYPE = add(new DefaultedRegistry<>("pig", Registries.ENTITY_TYPE));
    public static final DefaultedRegistry<Item> ITEM = add(new DefaultedRegistry<>("air", Registries.ITEM));
    public static final MappedRegistry<net.minecraft.world.item.CreativeModeTab> CREATIVE_MODE_TAB = add(new MappedRegistry<>(Registries.CREATIVE_MODE_TAB));
    public static final MappedRegistry<net.minecraft.world.item.crafting.RecipeType<?>> RECIPE_TYPE = add(new MappedRegistry<>(Registries.RECIPE_TYPE));
    public static final MappedRegistry<net.minecraft.world.item.crafting.RecipeSerializer<?>> RECIPE_SERIALIZER = add(new MappedRegistry<>(Registries.RECIPE_SERIALIZER));
    public static final MappedRegistry<ParticleType<?>> PARTICLE_TYPE = add(new MappedRegistry<>(Registries.PARTICLE_TYPE));
    public static final MappedRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = add(new MappedRegistry<>(Registries.BLOCK_ENTITY_TYPE));
    public static final MappedRegistry<com.mojang.serialization.MapCodec<? extends net.minecraft.world.level.levelgen.feature.Feature>> FEATURE_TYPE = add(new MappedRegistry<>(Registries.FEATURE_TYPE));
    public static final MappedRegistry<com.mojang.serialization.MapCodec<? extends net.minecraft.world.level.levelgen.placement.PlacementModifier>> PLACEMENT_MODIFIER_TYPE = add(new MappedRegistry<>(Registries.PLACEMENT_MODIFIER_TYPE));
    public static final MappedRegistry<net.minecraft.world.level.levelgen.structure.StructureType<?>> STRUCTURE_TYPE = add(new MappedRegistry<>(Registries.STRUCTURE_TYPE));
    public static final MappedRegistry<net.minecraft.world.effect.MobEffect> MOB_EFFECT = add(new MappedRegistry<>(Registries.MOB_EFFECT));
    public static final MappedRegistry<net.minecraft.world.entity.ai.attributes.Attribute> ATTRIBUTE = add(new MappedRegistry<>(Registries.ATTRIBUTE));
    /** Damage types are data-driven in the host; here they are a static registry whose holders carry their tags. */
    public static final MappedRegistry<net.minecraft.world.damagesource.DamageType> DAMAGE_TYPE = add(new MappedRegistry<>(Registries.DAMAGE_TYPE));

    private static <T, R extends MappedRegistry<T>> R add(R registry) {
        REGISTRIES.put(registry.key(), registry);
        return registry;
    }

    /** The registry with this key, or null when the game has no such static registry. */
    @SuppressWarnings("unchecked")
    public static <T> MappedRegistry<T> byKey(ResourceKey<? extends Registry<T>> key) {
        return (MappedRegistry<T>) REGISTRIES.get(key);
    }

    /** A lookup of a static registry's entries and tags, as used while the game's content is bootstrapped. */
    public static <T> net.minecraft.core.HolderGetter<T> acquireBootstrapRegistrationLookup(MappedRegistry<T> registry) {
        return registry.asLookup();
    }

    /** Adds a registry of Forge's or a mod's, filled after the game's own. */
    public static <T, R extends MappedRegistry<T>> R register(R registry) {
        return add(registry);
    }

    /** Every static registry, in the order the game fills them. */
    public static Collection<MappedRegistry<?>> all() {
        return REGISTRIES.values();
    }

    private BuiltInRegistries() {}
}

// Stand-in for Minecraft's net.minecraft.core.registries.BuiltInRegistries: the static registries, in filling order.
package net.minecraft.core.registries;

import java.util.*;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.*;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds only these registries, where Minecraft's class declares many more, such as those for
 * potions and game events.
 */
public final class BuiltInRegistries {
    private static final Map<ResourceKey<?>, MappedRegistry<?>> REGISTRIES = new LinkedHashMap<>();
    public static final MappedRegistry<net.minecraft.sounds.SoundEvent> SOUND_EVENT = mapped(Registries.SOUND_EVENT);
    public static final MappedRegistry<DataComponentType<?>> DATA_COMPONENT_TYPE = mapped(Registries.DATA_COMPONENT_TYPE);
    /**
     * Forge's fluid types sit here among the built-in registries, while Forge keeps them in its
     * own registry outside this class.
     */
    public static final MappedRegistry<net.minecraftforge.fluids.FluidType> FLUID_TYPE = mapped(ForgeRegistries.Keys.FLUID_TYPES);
    public static final DefaultedRegistry<Fluid> FLUID = defaulted("empty", Registries.FLUID);
    public static final DefaultedRegistry<Block> BLOCK = defaulted("air", Registries.BLOCK);
    public static final DefaultedRegistry<EntityType<?>> ENTITY_TYPE = defaulted("pig", Registries.ENTITY_TYPE);
    public static final DefaultedRegistry<Item> ITEM = defaulted("air", Registries.ITEM);
    public static final MappedRegistry<CreativeModeTab> CREATIVE_MODE_TAB = mapped(Registries.CREATIVE_MODE_TAB);
    public static final MappedRegistry<RecipeType<?>> RECIPE_TYPE = mapped(Registries.RECIPE_TYPE);
    public static final MappedRegistry<RecipeSerializer<?>> RECIPE_SERIALIZER = mapped(Registries.RECIPE_SERIALIZER);
    public static final MappedRegistry<ParticleType<?>> PARTICLE_TYPE = mapped(Registries.PARTICLE_TYPE);
    public static final MappedRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = mapped(Registries.BLOCK_ENTITY_TYPE);
    public static final MappedRegistry<MapCodec<? extends Feature>> FEATURE_TYPE = mapped(Registries.FEATURE_TYPE);
    public static final MappedRegistry<MapCodec<? extends PlacementModifier>> PLACEMENT_MODIFIER_TYPE = mapped(Registries.PLACEMENT_MODIFIER_TYPE);
    public static final MappedRegistry<StructureType<?>> STRUCTURE_TYPE = mapped(Registries.STRUCTURE_TYPE);
    public static final MappedRegistry<net.minecraft.world.effect.MobEffect> MOB_EFFECT = mapped(Registries.MOB_EFFECT);
    public static final MappedRegistry<Attribute> ATTRIBUTE = mapped(Registries.ATTRIBUTE);
    /** Data-driven in the host; here a static registry whose holders carry their tags. */
    public static final MappedRegistry<net.minecraft.world.damagesource.DamageType> DAMAGE_TYPE = mapped(Registries.DAMAGE_TYPE);

    private static <T> MappedRegistry<T> mapped(ResourceKey<? extends Registry<T>> key) { return add(new MappedRegistry<>(key)); }
    private static <T> DefaultedRegistry<T> defaulted(String defaultId,
            ResourceKey<? extends Registry<T>> key) { return add(new DefaultedRegistry<>(defaultId, key)); }

    private static <R extends MappedRegistry<?>> R add(R registry) {
        REGISTRIES.put(registry.key(), registry);
        return registry;
    }

    @SuppressWarnings("unchecked")
    public static <T> MappedRegistry<T> byKey(ResourceKey<? extends Registry<T>> key) {
        return (MappedRegistry<T>) REGISTRIES.get(key);
    }

    /** The lookup of a static registry's entries and tags used while the game's content is made: the registry itself. */
    public static <T> MappedRegistry<T> acquireBootstrapRegistrationLookup(MappedRegistry<T> registry) { return registry; }
    public static Collection<MappedRegistry<?>> all() { return REGISTRIES.values(); }
}

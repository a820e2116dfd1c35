/*
 * Registers codecs for the mod's custom world-generation feature types and one placement-modifier
 * type under the "renradex" namespace. It uses two DeferredRegisters, one per registry, and each
 * entry's supplier returns a class's static CODEC. Worldgen data then refers to these codecs by
 * id.
 */
package com.renradex.registry;

import com.mojang.serialization.MapCodec;
import com.renradex.world.feature.GlowvineFeature;
import com.renradex.world.feature.HangingFrostdripFeature;
import com.renradex.world.feature.NotInStructureFilter;
import com.renradex.world.feature.PrismaticPoolFeature;
import com.renradex.world.feature.RockSpireFeature;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/** Feature and placement-modifier types. */
public final class ModFeatureTypes {

    /**
     * Registry entries are the MapCodecs themselves, so a configured feature with type
     * renradex:rock_spire decodes its settings through RockSpireFeature.CODEC.
     */
    public static final DeferredRegister<MapCodec<? extends Feature>> FEATURE_TYPES =
            DeferredRegister.create(Registries.FEATURE_TYPE, "renradex");

    public static final RegistryObject<MapCodec<HangingFrostdripFeature>> HANGING_FROSTDRIP =
            FEATURE_TYPES.register("hanging_frostdrip", () -> HangingFrostdripFeature.CODEC);

    public static final RegistryObject<MapCodec<RockSpireFeature>> ROCK_SPIRE =
            FEATURE_TYPES.register("rock_spire", () -> RockSpireFeature.CODEC);

    public static final RegistryObject<MapCodec<PrismaticPoolFeature>> PRISMATIC_POOL =
            FEATURE_TYPES.register("prismatic_pool", () -> PrismaticPoolFeature.CODEC);

    public static final RegistryObject<MapCodec<GlowvineFeature>> GLOWVINE =
            FEATURE_TYPES.register("glowvine", () -> GlowvineFeature.CODEC);

    /**
     * A separate register is needed because placement modifiers live in their own registry. Both
     * registers must be attached to the event bus before registration runs.
     */
    public static final DeferredRegister<MapCodec<? extends PlacementModifier>> PLACEMENT_MODIFIERS =
            DeferredRegister.create(Registries.PLACEMENT_MODIFIER_TYPE, "renradex");

    public static final RegistryObject<MapCodec<NotInStructureFilter>> NOT_IN_STRUCTURE =
            PLACEMENT_MODIFIERS.register("not_in_structure", () -> NotInStructureFilter.CODEC);

    private ModFeatureTypes() {}
}

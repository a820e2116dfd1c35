package com.renradex.registry;

import com.renradex.fluid.SiftFluidType;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.SoundActions;
import net.minecraftforge.fluids.FluidInteractionRegistry;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.fluids.ForgeFlowingFluid;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers the two fluids, Shimmerwater and Prismagma, and wires up their
 * interactions with other fluids.
 *
 * <p>Forge fluids need several objects each (type, source, flowing, bucket item, block) that
 * reference each other. {@link DeferredRegister} resolves the circular references
 * lazily, so we hand it suppliers and the {@link ForgeFlowingFluid.Properties}
 * objects wire the suppliers together before anything is actually constructed.
 */
public final class ModFluids {

    /**
     * Fluid types live in their own registry. This register and FLUIDS do nothing until added to
     * the mod event bus, and each fluid below needs its type registered before it resolves.
     */
    public static final DeferredRegister<FluidType> TYPES =
            DeferredRegister.create(ForgeRegistries.Keys.FLUID_TYPES, "renradex");

    public static final DeferredRegister<Fluid> FLUIDS =
            DeferredRegister.create(ForgeRegistries.FLUIDS, "renradex");

    // ---- fluid types ----

    /** Shimmerwater: a water-like fluid. */
    public static final RegistryObject<FluidType> SHIMMERWATER_TYPE = TYPES.register("shimmerwater", () -> new SiftFluidType(
            FluidType.Properties.create()
                    .descriptionId("block.renradex.shimmerwater")
                    .fallDistanceModifier(0.0F)
                    .canExtinguish(true)
                    .canConvertToSource(true)
                    .supportsBoating(true)
                    .canHydrate(true)
                    .sound(SoundActions.BUCKET_FILL, SoundEvents.BUCKET_FILL)
                    .sound(SoundActions.BUCKET_EMPTY, SoundEvents.BUCKET_EMPTY)
                    .sound(SoundActions.FLUID_VAPORIZE, SoundEvents.FIRE_EXTINGUISH),
            SiftFluidType.Kind.SHIMMERWATER));

    /** Prismagma: a lava-like fluid and a full light source. */
    public static final RegistryObject<FluidType> PRISMAGMA_TYPE = TYPES.register("prismagma", () -> new SiftFluidType(
            FluidType.Properties.create()
                    .descriptionId("block.renradex.prismagma")
                    .canSwim(false)
                    .canDrown(false)
                    .pathType(PathType.LAVA)
                    .adjacentPathType(null)
                    .lightLevel(15)
                    .density(2600)
                    .viscosity(5000)
                    .temperature(1500)
                    .rarity(Rarity.UNCOMMON)
                    .sound(SoundActions.BUCKET_FILL, SoundEvents.BUCKET_FILL_LAVA)
                    .sound(SoundActions.BUCKET_EMPTY, SoundEvents.BUCKET_EMPTY_LAVA),
            SiftFluidType.Kind.PRISMAGMA));

    // ---- fluids ----

    public static final RegistryObject<FlowingFluid> SHIMMERWATER = FLUIDS.register("shimmerwater",
            () -> new ForgeFlowingFluid.Source(shimmerwater()));
    /**
     * Source and flowing variants each build their own Properties. Both name the same type, source
     * and flowing objects, so each can find its twin.
     */
    public static final RegistryObject<FlowingFluid> FLOWING_SHIMMERWATER = FLUIDS.register("flowing_shimmerwater",
            () -> new ForgeFlowingFluid.Flowing(shimmerwater()));

    public static final RegistryObject<FlowingFluid> PRISMAGMA = FLUIDS.register("prismagma",
            () -> new ForgeFlowingFluid.Source(prismagma()));
    public static final RegistryObject<FlowingFluid> FLOWING_PRISMAGMA = FLUIDS.register("flowing_prismagma",
            () -> new ForgeFlowingFluid.Flowing(prismagma()));

    private static ForgeFlowingFluid.Properties shimmerwater() {
        // Every argument is a RegistryObject, not a built object. This runs inside the fluid
        // suppliers, after all static fields are set, and entries are resolved later, so the type,
        // fluids, bucket and block can refer to one another.
        return new ForgeFlowingFluid.Properties(SHIMMERWATER_TYPE, SHIMMERWATER, FLOWING_SHIMMERWATER)
                .bucket(ModItems.SHIMMERWATER_BUCKET)
                .block(ModBlocks.SHIMMERWATER);
    }

    /**
     * Slower and shorter than Shimmerwater, which keeps the defaults. It updates every 20 ticks
     * and loses 2 levels per block, so a flow from a source reaches about three blocks (8, 6, 4,
     * 2).
     */
    private static ForgeFlowingFluid.Properties prismagma() {
        return new ForgeFlowingFluid.Properties(PRISMAGMA_TYPE, PRISMAGMA, FLOWING_PRISMAGMA)
                .bucket(ModItems.PRISMAGMA_BUCKET)
                .block(ModBlocks.PRISMAGMA)
                .tickRate(20)
                .slopeFindDistance(2)
                .levelDecreasePerBlock(2)
                .explosionResistance(100.0F);
    }

    private ModFluids() {}

    /**
     * Fluid-on-fluid reactions.
     * <ul>
     *   <li>Prismagma meeting water or shimmerwater: turns into dusk shale
     *       (or crying obsidian if it's a source block).</li>
     *   <li>Lava meeting shimmerwater: turns into cobblestone
     *       (or obsidian if it's a source block).</li>
     * </ul>
     */
    public static void registerInteractions() {
        // Calls get() on registry objects, so this must run only after registration has finished;
        // earlier, get() throws.
        for (FluidType water : new FluidType[] {ForgeMod.WATER_TYPE.get(), SHIMMERWATER_TYPE.get()}) {
            // Keyed on Prismagma, so the state tested by isSource() is the Prismagma being
            // replaced, not the water.
            FluidInteractionRegistry.addInteraction(
                    PRISMAGMA_TYPE.get(),
                    new FluidInteractionRegistry.InteractionInformation(water,
                            state -> state.isSource()
                                    ? Blocks.CRYING_OBSIDIAN.defaultBlockState()
                                    : ModBlocks.DUSK_SHALE.get().defaultBlockState()));
        }
        // Shimmerwater is a separate fluid type, so lava's vanilla water reaction does not cover
        // it and needs this entry; the results match vanilla's.
        FluidInteractionRegistry.addInteraction(
                ForgeMod.LAVA_TYPE.get(),
                new FluidInteractionRegistry.InteractionInformation(SHIMMERWATER_TYPE.get(),
                        state -> state.isSource()
                                ? Blocks.OBSIDIAN.defaultBlockState()
                                : Blocks.COBBLESTONE.defaultBlockState()));
    }
}

/*
 * Sets up the mod when Forge constructs it with its loading context. The constructor attaches each
 * deferred register to the mod bus group. It adds listeners for attribute creation, spawn
 * placement and common setup, calls three static register hooks, and raises the cap of the
 * max-health attribute. The listeners run later, when the bus fires their events. They resolve
 * RegistryObjects with get(), so they rely on the registers having been attached here first. id
 * builds identifiers in the renradex namespace.
 */
package com.renradex;

import com.renradex.dev.DevHarness;
import com.renradex.entity.DriftJelly;
import com.renradex.entity.Duskhound;
import com.renradex.entity.FrondStalker;
import com.renradex.entity.FrostWraith;
import com.renradex.entity.GlimmerMoth;
import com.renradex.entity.Glimmerhorn;
import com.renradex.entity.Gloomcrawler;
import com.renradex.entity.Hollow;
import com.renradex.entity.JellyHopper;
import com.renradex.entity.Leafglider;
import com.renradex.entity.LumenGolem;
import com.renradex.entity.MintWisp;
import com.renradex.entity.Mireling;
import com.renradex.entity.Mudwallow;
import com.renradex.entity.Prismfin;
import com.renradex.entity.Puffwool;
import com.renradex.entity.RustcapBrute;
import com.renradex.entity.Sandmaw;
import com.renradex.entity.Shardback;
import com.renradex.entity.Shardhen;
import com.renradex.entity.Siftling;
import com.renradex.entity.Skywhale;
import com.renradex.entity.Snufflecap;
import com.renradex.entity.Sunskink;
import com.renradex.entity.Thornmantis;
import com.renradex.entity.boss.AuroraWyrm;
import com.renradex.entity.boss.FrostbloomSentinel;
import com.renradex.entity.boss.Kaleidarch;
import com.renradex.entity.boss.KaleidarchMirror;
import com.renradex.entity.boss.MantisQueen;
import com.renradex.entity.boss.MireMother;
import com.renradex.entity.boss.PrismFocus;
import com.renradex.entity.boss.RimeKnight;
import com.renradex.entity.boss.SandstormWarden;
import com.renradex.entity.boss.TheSifter;
import com.renradex.item.ConvergenceGear;
import com.renradex.item.KaleidoscopeHeartItem;
import com.renradex.mixin.RangedAttributeAccessor;
import com.renradex.registry.ModBlockEntities;
import com.renradex.registry.ModBlocks;
import com.renradex.registry.ModCreativeTabs;
import com.renradex.registry.ModEffects;
import com.renradex.registry.ModEntities;
import com.renradex.registry.ModFeatureTypes;
import com.renradex.registry.ModFluids;
import com.renradex.registry.ModItems;
import com.renradex.registry.ModParticles;
import com.renradex.registry.ModRecipes;
import com.renradex.registry.ModSounds;
import com.renradex.registry.ModStructureTypes;
import com.renradex.world.SiftDispenseBehaviors;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Sift: the mod's entry point. Forge constructs it with the mod's bus; it hooks every register
 * of the mod to that bus, registers the creatures' attributes and spawn rules, and installs the
 * game-bus hooks.
 */
@Mod("renradex")
public final class RenraDex {
    /**
     * One logger under the "renradex" name, public so other classes of the mod can share it.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger("renradex");

    public RenraDex(FMLJavaModLoadingContext context) {
        // Every register and listener below goes on this one bus group.
        final BusGroup modBus = context.getModBusGroup();
        // A DeferredRegister only creates its entries if it is attached to the mod bus before
        // registration runs, which is why this happens in the constructor. A register left out
        // here would never register, and the get() calls in registerAttributes and
        // registerSpawnPlacements would then fail.
        ModBlocks.BLOCKS.register(modBus);
        ModItems.ITEMS.register(modBus);
        ModEntities.ENTITIES.register(modBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modBus);
        ModCreativeTabs.TABS.register(modBus);
        ModEffects.EFFECTS.register(modBus);
        ModFeatureTypes.FEATURE_TYPES.register(modBus);
        ModFeatureTypes.PLACEMENT_MODIFIERS.register(modBus);
        // Fluid types and fluids are two separate registers, so both must be attached.
        ModFluids.TYPES.register(modBus);
        ModFluids.FLUIDS.register(modBus);
        ModParticles.PARTICLES.register(modBus);
        ModRecipes.SERIALIZERS.register(modBus);
        ModSounds.SOUNDS.register(modBus);
        ModStructureTypes.STRUCTURE_TYPES.register(modBus);
        // Forge fires this once entity types exist, and every living type the mod registers needs
        // an entry from it.
        EntityAttributeCreationEvent.getBus(modBus).addListener(RenraDex::registerAttributes);
        SpawnPlacementRegisterEvent.getBus(modBus).addListener(RenraDex::registerSpawnPlacements);
        // enqueueWork defers the lambda to run on the main thread after the parallel setup phase,
        // rather than on whichever setup thread delivered the event.
        FMLCommonSetupEvent.getBus(modBus).addListener(event -> event.enqueueWork(() -> {
            ModFluids.registerInteractions();
            SiftDispenseBehaviors.register();
        }));
        ConvergenceGear.register();
        KaleidoscopeHeartItem.register();
        DevHarness.register();
        // The Kaleidarch's 2400 health is above the vanilla cap of 1024.
        ((RangedAttributeAccessor) Attributes.MAX_HEALTH.value()).renradex$setMaxValue(4096.0);
    }

    /** The id {@code renradex:<path>}. */
    public static Identifier id(String path) {
        // For example, id("frondberries") gives renradex:frondberries.
        return Identifier.fromNamespaceAndPath("renradex", path);
    }

    /**
     * Gives each of the 35 living entity types here, including the bosses and their helper
     * entities, its attribute map. Each factory is a static createAttributes on the entity class,
     * and its map is built through put.
     */
    private static void registerAttributes(EntityAttributeCreationEvent event) {
        put(event, ModEntities.JELLY_HOPPER, JellyHopper::createAttributes);
        put(event, ModEntities.GLIMMER_MOTH, GlimmerMoth::createAttributes);
        put(event, ModEntities.DRIFT_JELLY, DriftJelly::createAttributes);
        put(event, ModEntities.GLIMMERHORN, Glimmerhorn::createAttributes);
        put(event, ModEntities.PUFFWOOL, Puffwool::createAttributes);
        put(event, ModEntities.SHARDHEN, Shardhen::createAttributes);
        put(event, ModEntities.SNUFFLECAP, Snufflecap::createAttributes);
        put(event, ModEntities.PRISMFIN, Prismfin::createAttributes);
        put(event, ModEntities.SUNSKINK, Sunskink::createAttributes);
        put(event, ModEntities.LEAFGLIDER, Leafglider::createAttributes);
        put(event, ModEntities.MUDWALLOW, Mudwallow::createAttributes);
        put(event, ModEntities.SKYWHALE, Skywhale::createAttributes);
        put(event, ModEntities.SIFTLING, Siftling::createAttributes);
        put(event, ModEntities.LUMEN_GOLEM, LumenGolem::createAttributes);
        put(event, ModEntities.FROND_STALKER, FrondStalker::createAttributes);
        put(event, ModEntities.HOLLOW, Hollow::createAttributes);
        put(event, ModEntities.SHARDBACK, Shardback::createAttributes);
        put(event, ModEntities.RUSTCAP_BRUTE, RustcapBrute::createAttributes);
        put(event, ModEntities.MINT_WISP, MintWisp::createAttributes);
        put(event, ModEntities.SANDMAW, Sandmaw::createAttributes);
        put(event, ModEntities.THORNMANTIS, Thornmantis::createAttributes);
        put(event, ModEntities.MIRELING, Mireling::createAttributes);
        put(event, ModEntities.FROST_WRAITH, FrostWraith::createAttributes);
        put(event, ModEntities.DUSKHOUND, Duskhound::createAttributes);
        put(event, ModEntities.GLOOMCRAWLER, Gloomcrawler::createAttributes);
        put(event, ModEntities.SANDSTORM_WARDEN, SandstormWarden::createAttributes);
        put(event, ModEntities.MANTIS_QUEEN, MantisQueen::createAttributes);
        put(event, ModEntities.MIRE_MOTHER, MireMother::createAttributes);
        put(event, ModEntities.RIME_KNIGHT, RimeKnight::createAttributes);
        put(event, ModEntities.FROSTBLOOM_SENTINEL, FrostbloomSentinel::createAttributes);
        put(event, ModEntities.AURORA_WYRM, AuroraWyrm::createAttributes);
        put(event, ModEntities.THE_SIFTER, TheSifter::createAttributes);
        put(event, ModEntities.KALEIDARCH, Kaleidarch::createAttributes);
        put(event, ModEntities.KALEIDARCH_MIRROR, KaleidarchMirror::createAttributes);
        put(event, ModEntities.PRISM_FOCUS, PrismFocus::createAttributes);
    }

    /**
     * Resolves the registered type with get(), which works because this event fires after entity
     * registration. It then calls the factory (for example JellyHopper::createAttributes) and
     * builds the map. The wildcard parameter types let animals, fliers, monsters and bosses share
     * this one helper.
     */
    private static void put(EntityAttributeCreationEvent event,
                            RegistryObject<? extends EntityType<? extends LivingEntity>> type,
                            Supplier<AttributeSupplier.Builder> attributes) {
        event.put(type.get(), attributes.get().build());
    }

    /** Where the creatures that spawn naturally may do so: animals and monsters on the ground, fliers anywhere, fish in fluid. */
    private static void registerSpawnPlacements(SpawnPlacementRegisterEvent event) {
        // Ground animals use ON_GROUND placement, the heightmap that ignores leaves, and the
        // vanilla animal spawn check. REPLACE overrides any placement already registered for the
        // type. Types missing from all of these lists get no placement from this method.
        for (RegistryObject<? extends EntityType<? extends Animal>> type : List.of(
                ModEntities.JELLY_HOPPER, ModEntities.GLIMMERHORN, ModEntities.PUFFWOOL, ModEntities.SHARDHEN,
                ModEntities.SNUFFLECAP, ModEntities.SUNSKINK, ModEntities.LEAFGLIDER, ModEntities.MUDWALLOW)) {
            event.register(type.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                    Animal::checkAnimalSpawnRules, SpawnPlacementRegisterEvent.Operation.REPLACE);
        }
        // Fliers may be placed anywhere (NO_RESTRICTIONS) and only need the generic mob check.
        for (RegistryObject<? extends EntityType<? extends Mob>> type : List.of(
                ModEntities.GLIMMER_MOTH, ModEntities.DRIFT_JELLY, ModEntities.SKYWHALE)) {
            event.register(type.get(), SpawnPlacementTypes.NO_RESTRICTIONS, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                    Mob::checkMobSpawnRules, SpawnPlacementRegisterEvent.Operation.REPLACE);
        }
        // Prismfin is the only type here placed in water.
        event.register(ModEntities.PRISMFIN.get(), SpawnPlacementTypes.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                Mob::checkMobSpawnRules, SpawnPlacementRegisterEvent.Operation.REPLACE);
        // Hostile creatures use ground placement with the vanilla monster check, which in vanilla
        // also looks at difficulty and light.
        for (RegistryObject<? extends EntityType<? extends Monster>> type : List.of(
                ModEntities.FROND_STALKER, ModEntities.HOLLOW, ModEntities.SHARDBACK, ModEntities.RUSTCAP_BRUTE,
                ModEntities.MINT_WISP, ModEntities.SANDMAW, ModEntities.THORNMANTIS, ModEntities.MIRELING,
                ModEntities.FROST_WRAITH, ModEntities.DUSKHOUND, ModEntities.GLOOMCRAWLER)) {
            event.register(type.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                    Monster::checkMonsterSpawnRules, SpawnPlacementRegisterEvent.Operation.REPLACE);
        }
    }
}

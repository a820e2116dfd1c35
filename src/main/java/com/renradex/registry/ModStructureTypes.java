/*
 * Registers the two structure types, dry_land and sky_lift, under the renradex namespace.
 */
package com.renradex.registry;

import com.renradex.world.structure.DryLandStructure;
import com.renradex.world.structure.SkyLiftStructure;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/** Structure types for The Sift's two structures. */
public final class ModStructureTypes {

    public static final DeferredRegister<StructureType<?>> STRUCTURE_TYPES =
            DeferredRegister.create(Registries.STRUCTURE_TYPE, "renradex");

    /**
     * The outer lambda is the deferred supplier and the inner one is the StructureType itself,
     * whose only method returns the codec used to read and write that structure's configuration.
     */
    public static final RegistryObject<StructureType<DryLandStructure>> DRY_LAND =
            STRUCTURE_TYPES.register("dry_land", () -> () -> DryLandStructure.CODEC);
    public static final RegistryObject<StructureType<SkyLiftStructure>> SKY_LIFT =
            STRUCTURE_TYPES.register("sky_lift", () -> () -> SkyLiftStructure.CODEC);

    private ModStructureTypes() {}
}

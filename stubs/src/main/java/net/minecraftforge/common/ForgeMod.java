// Stand-in for Minecraft Forge's net.minecraftforge.common.ForgeMod: Forge's own entries; here the fluid types of the vanilla fluids, registered under minecraft:.
package net.minecraftforge.common;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ForgeMod {
    public static final RegistryObject<FluidType> EMPTY_TYPE = vanilla("empty", FluidType.Properties.create()
            .descriptionId("block.minecraft.air").canSwim(false).canDrown(false).pathType(null).adjacentPathType(null)
            .density(0).temperature(0).viscosity(0));
    public static final RegistryObject<FluidType> WATER_TYPE = vanilla("water", FluidType.Properties.create()
            .descriptionId("block.minecraft.water").fallDistanceModifier(0.0F).canExtinguish(true).canConvertToSource(true)
            .supportsBoating(true).canHydrate(true)
            .sound(SoundActions.BUCKET_FILL, SoundEvents.BUCKET_FILL)
            .sound(SoundActions.BUCKET_EMPTY, SoundEvents.BUCKET_EMPTY)
            .sound(SoundActions.FLUID_VAPORIZE, SoundEvents.FIRE_EXTINGUISH));
    public static final RegistryObject<FluidType> LAVA_TYPE = vanilla("lava", FluidType.Properties.create()
            .descriptionId("block.minecraft.lava").canSwim(false).canDrown(false).pathType(PathType.LAVA)
            .adjacentPathType(null).lightLevel(15).density(3000).viscosity(6000).temperature(1300).rarity(Rarity.COMMON)
            .sound(SoundActions.BUCKET_FILL, SoundEvents.BUCKET_FILL_LAVA)
            .sound(SoundActions.BUCKET_EMPTY, SoundEvents.BUCKET_EMPTY_LAVA));

    private static RegistryObject<FluidType> vanilla(String name, FluidType.Properties properties) {
        Identifier id = Identifier.withDefaultNamespace(name);
        BuiltInRegistries.FLUID_TYPE.register(id, new FluidType(properties));
        return RegistryObject.create(id, ForgeRegistries.Keys.FLUID_TYPES, "minecraft");
    }

    private ForgeMod() {}
}

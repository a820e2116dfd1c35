// Stand-in for Minecraft Forge's net.minecraftforge.common.ForgeMod: the vanilla fluid types.
package net.minecraftforge.common;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.registries.*;

public final class ForgeMod {
    public static final RegistryObject<FluidType> EMPTY_TYPE = vanilla("empty", FluidType.Properties.create().canDrown(false));
    public static final RegistryObject<FluidType> WATER_TYPE = vanilla("water", FluidType.Properties.create().canExtinguish(true));
    public static final RegistryObject<FluidType> LAVA_TYPE = vanilla("lava", FluidType.Properties.create().canDrown(false));

    /**
     * Each vanilla type here sets just one property; Forge's water and lava also set density,
     * temperature, sounds and more.
     */
    private static RegistryObject<FluidType> vanilla(String name, FluidType.Properties properties) {
        Identifier id = Identifier.withDefaultNamespace(name);
        BuiltInRegistries.FLUID_TYPE.register(id, new FluidType(properties));
        return RegistryObject.create(id, ForgeRegistries.Keys.FLUID_TYPES, "minecraft");
    }
}

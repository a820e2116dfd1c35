// Stand-in for Minecraft's net.minecraft.world.level.material.Fluids: the vanilla fluids.
package net.minecraft.world.level.material;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.fluids.FluidType;

public final class Fluids {
    public static final Fluid EMPTY = register("empty", new Fluid() {
        @Override
        public FluidState defaultFluidState() { return new FluidState(this, false, 0); }
        @Override
        public FluidType getFluidType() { return ForgeMod.EMPTY_TYPE.get(); }
    });
    public static final FlowingFluid WATER = register("water", new Vanilla(true));
    public static final FlowingFluid LAVA = register("lava", new Vanilla(false));

    private static <T extends Fluid> T register(String name, T fluid) {
        BuiltInRegistries.FLUID.register(Identifier.withDefaultNamespace(name), fluid);
        return fluid;
    }

    private static final class Vanilla extends FlowingFluid {
        private final boolean water;

        Vanilla(boolean water) { this.water = water; }

        /**
         * Both forms are this one object, so it always counts as a source; Minecraft has separate
         * source and flowing fluids, such as FLOWING_WATER.
         */
        @Override
        public Fluid getFlowing() { return this; }
        @Override
        public Fluid getSource() { return this; }
        @Override
        protected Block getLiquidBlock() { return water ? Blocks.WATER : Blocks.LAVA; }
        @Override
        public Item getBucket() { return water ? Items.WATER_BUCKET : Items.LAVA_BUCKET; }
        @Override
        public FluidType getFluidType() { return (water ? ForgeMod.WATER_TYPE : ForgeMod.LAVA_TYPE).get(); }
    }
}

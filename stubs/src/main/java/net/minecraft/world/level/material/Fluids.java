// Stand-in for Minecraft's net.minecraft.world.level.material.Fluids: the game's fluids, registered under minecraft:.
package net.minecraft.world.level.material;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.fluids.FluidType;

public final class Fluids {
    public static final Fluid EMPTY = register("empty", new Fluid() {
        private final FluidState empty = new FluidState(this, false, 0);

        @Override
        public FluidState defaultFluidState() {
            return empty;
        }

        @Override
        public FluidType getFluidType() {
            return ForgeMod.EMPTY_TYPE.get();
        }
    });
    public static final FlowingFluid FLOWING_WATER = register("flowing_water", new Vanilla(true, false));
    public static final FlowingFluid WATER = register("water", new Vanilla(true, true));
    public static final FlowingFluid FLOWING_LAVA = register("flowing_lava", new Vanilla(false, false));
    public static final FlowingFluid LAVA = register("lava", new Vanilla(false, true));

    private static <T extends Fluid> T register(String name, T fluid) {
        BuiltInRegistries.FLUID.register(Identifier.withDefaultNamespace(name), fluid);
        return fluid;
    }

    /** Water or lava, in its source or flowing form. */
    private static final class Vanilla extends FlowingFluid {
        private final boolean water;
        private final boolean source;

        Vanilla(boolean water, boolean source) {
            this.water = water;
            this.source = source;
        }

        @Override
        public Fluid getFlowing() {
            return water ? FLOWING_WATER : FLOWING_LAVA;
        }

        @Override
        public Fluid getSource() {
            return water ? WATER : LAVA;
        }

        @Override
        protected boolean isSourceFluid() {
            return source;
        }

        @Override
        public BlockState createLegacyBlock(FluidState state) {
            return (water ? Blocks.WATER : Blocks.LAVA).defaultBlockState()
                    .setValue(LiquidBlock.LEVEL, state.isSource() ? 0 : Math.max(0, 8 - state.getAmount()));
        }

        @Override
        public net.minecraft.world.item.Item getBucket() {
            return water ? net.minecraft.world.item.Items.WATER_BUCKET : net.minecraft.world.item.Items.LAVA_BUCKET;
        }

        @Override
        public FluidType getFluidType() {
            Supplier<FluidType> type = water ? ForgeMod.WATER_TYPE : ForgeMod.LAVA_TYPE;
            return type.get();
        }
    }

    private Fluids() {}
}

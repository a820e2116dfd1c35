// Stand-in for Minecraft Forge's net.minecraftforge.fluids.ForgeFlowingFluid: a mod fluid.
package net.minecraftforge.fluids;

import java.util.function.Supplier;

import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;

public abstract class ForgeFlowingFluid extends FlowingFluid {
    private final Properties properties;

    protected ForgeFlowingFluid(Properties properties) { this.properties = properties; }

    @Override
    public FluidType getFluidType() { return properties.fluidType.get(); }
    @Override
    public Fluid getFlowing() { return properties.flowing.get(); }
    @Override
    public Fluid getSource() { return properties.still.get(); }
    @Override
    public Item getBucket() { return properties.bucket != null ? properties.bucket.get() : Items.AIR; }
    @Override
    protected Block getLiquidBlock() { return properties.block != null ? properties.block.get() : Blocks.AIR; }

    /**
     * Same as Source here; Forge's Flowing adds the fluid level property, is not a source and
     * takes its amount from the state, while its Source has amount 8.
     */
    public static class Flowing extends ForgeFlowingFluid {
        public Flowing(Properties properties) { super(properties); }
    }

    public static class Source extends ForgeFlowingFluid {
        public Source(Properties properties) { super(properties); }
    }

    /** The flow settings (tick rate, slope, drop-off, resistance) are taken and not kept. */
    public static class Properties {
        private final Supplier<? extends FluidType> fluidType;
        private final Supplier<? extends Fluid> still;
        private final Supplier<? extends Fluid> flowing;
        private Supplier<? extends Item> bucket;
        private Supplier<? extends LiquidBlock> block;

        public Properties(Supplier<? extends FluidType> fluidType, Supplier<? extends Fluid> still, Supplier<? extends Fluid> flowing) {
            this.fluidType = fluidType;
            this.still = still;
            this.flowing = flowing;
        }

        public Properties bucket(Supplier<? extends Item> value) { bucket = value; return this; }
        public Properties block(Supplier<? extends LiquidBlock> value) { block = value; return this; }
        public Properties slopeFindDistance(int value) { return this; }
        public Properties levelDecreasePerBlock(int value) { return this; }
        public Properties explosionResistance(float value) { return this; }
        public Properties tickRate(int value) { return this; }
    }
}

// Stand-in for Minecraft Forge's net.minecraftforge.fluids.ForgeFlowingFluid: a mod fluid whose type, source, flowing form, bucket and block are given as suppliers (its flow is not simulated).
package net.minecraftforge.fluids;

import java.util.function.Supplier;

import org.jspecify.annotations.Nullable;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;

public abstract class ForgeFlowingFluid extends FlowingFluid {
    private final Supplier<? extends FluidType> fluidType;
    private final Supplier<? extends Fluid> flowing;
    private final Supplier<? extends Fluid> still;
    private final @Nullable Supplier<? extends Item> bucket;
    private final @Nullable Supplier<? extends LiquidBlock> block;
    private final int slopeFindDistance;
    private final int levelDecreasePerBlock;
    private final float explosionResistance;
    private final int tickRate;

    protected ForgeFlowingFluid(Properties properties) {
        fluidType = properties.fluidType;
        still = properties.still;
        flowing = properties.flowing;
        bucket = properties.bucket;
        block = properties.block;
        slopeFindDistance = properties.slopeFindDistance;
        levelDecreasePerBlock = properties.levelDecreasePerBlock;
        explosionResistance = properties.explosionResistance;
        tickRate = properties.tickRate;
    }

    @Override
    public FluidType getFluidType() {
        return fluidType.get();
    }

    @Override
    public Fluid getFlowing() {
        return flowing.get();
    }

    @Override
    public Fluid getSource() {
        return still.get();
    }

    @Override
    public Item getBucket() {
        return bucket != null ? bucket.get() : Items.AIR;
    }

    @Override
    public BlockState createLegacyBlock(FluidState state) {
        if (block == null) return Blocks.AIR.defaultBlockState();
        return block.get().defaultBlockState().setValue(LiquidBlock.LEVEL, state.isSource() ? 0 : Math.max(0, 8 - state.getAmount()));
    }

    public int getSlopeFindDistance() {
        return slopeFindDistance;
    }

    public int getDropOff() {
        return levelDecreasePerBlock;
    }

    public int getTickDelay() {
        return tickRate;
    }

    public float getExplosionResistance() {
        return explosionResistance;
    }

    /** The flowing form. */
    public static class Flowing extends ForgeFlowingFluid {
        public Flowing(Properties properties) {
            super(properties);
        }
    }

    /** The source form. */
    public static class Source extends ForgeFlowingFluid {
        public Source(Properties properties) {
            super(properties);
        }
    }

    public static class Properties {
        private final Supplier<? extends FluidType> fluidType;
        private final Supplier<? extends Fluid> still;
        private final Supplier<? extends Fluid> flowing;
        private @Nullable Supplier<? extends Item> bucket;
        private @Nullable Supplier<? extends LiquidBlock> block;
        private int slopeFindDistance = 4;
        private int levelDecreasePerBlock = 1;
        private float explosionResistance = 1.0F;
        private int tickRate = 5;

        public Properties(Supplier<? extends FluidType> fluidType, Supplier<? extends Fluid> still, Supplier<? extends Fluid> flowing) {
            this.fluidType = fluidType;
            this.still = still;
            this.flowing = flowing;
        }

        public Properties bucket(Supplier<? extends Item> value) {
            bucket = value;
            return this;
        }

        public Properties block(Supplier<? extends LiquidBlock> value) {
            block = value;
            return this;
        }

        public Properties slopeFindDistance(int value) {
            slopeFindDistance = value;
            return this;
        }

        public Properties levelDecreasePerBlock(int value) {
            levelDecreasePerBlock = value;
            return this;
        }

        public Properties explosionResistance(float value) {
            explosionResistance = value;
            return this;
        }

        public Properties tickRate(int value) {
            tickRate = value;
            return this;
        }
    }
}

// Stand-in for Minecraft's net.minecraft.world.level.material.FlowingFluid: a fluid with a flowing form.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;

public abstract class FlowingFluid extends Fluid {
    public abstract Fluid getFlowing();
    public abstract Fluid getSource();
    /** The liquid block of this fluid (air when it has none). */
    protected abstract Block getLiquidBlock();

    @Override
    protected boolean isSourceFluid() { return getSource() == this; }

    @Override
    public BlockState createLegacyBlock(FluidState state) {
        return getLiquidBlock() instanceof LiquidBlock block
                ? block.defaultBlockState().setValue(LiquidBlock.LEVEL, state.isSource() ? 0 : 8 - state.getAmount()) : super.createLegacyBlock(state);
    }
}

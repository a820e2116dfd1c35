// Stand-in for Minecraft's net.minecraft.world.level.material.FlowingFluid: a fluid with a source and a flowing form (their flow is not simulated).
package net.minecraft.world.level.material;

public abstract class FlowingFluid extends Fluid {
    public abstract Fluid getFlowing();

    public abstract Fluid getSource();

    @Override
    protected boolean isSourceFluid() {
        return getSource() == this;
    }

    public FluidState getSource(boolean falling) {
        return getSource().defaultFluidState();
    }

    /** The flowing state holding {@code amount} eighths of a block. */
    public FluidState getFlowing(int amount, boolean falling) {
        return new FluidState(getFlowing(), false, amount);
    }
}

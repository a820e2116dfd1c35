// Stand-in for Minecraft's net.minecraft.world.level.material.Fluid: a kind of fluid (no flow is simulated).
package net.minecraft.world.level.material;

public abstract class Fluid {
    private final FluidState source = new FluidState(this, true, 8);

    /** The fluid's source state (a flowing fluid's own state when it has no source). */
    public FluidState defaultFluidState() {
        return source;
    }

    public boolean isSource(FluidState state) {
        return state.isSource();
    }

    public boolean isSame(Fluid other) {
        return other == this;
    }
}

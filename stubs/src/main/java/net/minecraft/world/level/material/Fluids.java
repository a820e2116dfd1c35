// Stand-in for Minecraft's net.minecraft.world.level.material.Fluids: the game's fluids.
package net.minecraft.world.level.material;

public final class Fluids {
    public static final Fluid EMPTY = new Fluid() {
        private final FluidState empty = new FluidState(this, false, 0);

        @Override
        public FluidState defaultFluidState() {
            return empty;
        }
    };

    private Fluids() {}
}

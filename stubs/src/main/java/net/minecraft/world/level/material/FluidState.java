// Stand-in for Minecraft's net.minecraft.world.level.material.FluidState: the fluid in one block.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fluids.FluidType;

public record FluidState(Fluid getType, boolean isSource, int getAmount) {
    public boolean isEmpty() { return getType == Fluids.EMPTY; }
    public boolean is(Fluid fluid) { return getType == fluid; }
    public BlockState createLegacyBlock() { return getType.createLegacyBlock(this); }
    public FluidType getFluidType() { return getType.getFluidType(); }
}

// Stand-in for Minecraft's net.minecraft.world.level.material.Fluid: a kind of fluid.
package net.minecraft.world.level.material;

import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fluids.FluidType;

/**
 * Bucket, block default to air; Minecraft's are abstract.
 */
public abstract class Fluid {
    /** The fluid's own full state: a source for a source fluid. */
    public FluidState defaultFluidState() { return new FluidState(this, isSourceFluid(), 8); }
    protected boolean isSourceFluid() { return true; }
    /** The filled bucket of this fluid (air when it has none). */
    public Item getBucket() { return Items.AIR; }
    /** The block that holds this fluid state. */
    public BlockState createLegacyBlock(FluidState state) { return Blocks.AIR.defaultBlockState(); }
    /** Forge: the fluid's type. */
    public abstract FluidType getFluidType();
}

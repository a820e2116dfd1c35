// Stand-in for Minecraft's net.minecraft.world.level.material.FluidState: the fluid in one block.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fluids.FluidType;

public record FluidState(Fluid getType, boolean isSource, int getAmount) {
    public boolean isEmpty() {
        return getType == Fluids.EMPTY;
    }

    public boolean is(Fluid fluid) {
        return getType == fluid;
    }

    public boolean is(TagKey<Fluid> tag) {
        return getType.is(tag);
    }

    public BlockState createLegacyBlock() {
        return getType.createLegacyBlock(this);
    }

    /** Forge: the type of the fluid. */
    public FluidType getFluidType() {
        return getType.getFluidType();
    }
}

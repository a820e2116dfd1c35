// Stand-in for Minecraft's net.minecraft.world.level.material.Fluid: a kind of fluid (no flow is simulated).
package net.minecraft.world.level.material;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fluids.FluidType;

public abstract class Fluid {
    private FluidState defaultState;

    /** The fluid's own full state: a source for a source fluid. */
    public FluidState defaultFluidState() {
        if (defaultState == null) defaultState = new FluidState(this, isSourceFluid(), 8);
        return defaultState;
    }

    protected boolean isSourceFluid() {
        return true;
    }

    public boolean isSource(FluidState state) {
        return state.isSource();
    }

    public boolean isSame(Fluid other) {
        return other == this;
    }

    /** The filled bucket of this fluid (air when it has none). */
    public Item getBucket() {
        return Items.AIR;
    }

    /** The block that holds this fluid state. */
    public BlockState createLegacyBlock(FluidState state) {
        return Blocks.AIR.defaultBlockState();
    }

    /** Forge: the fluid's type (physics, sounds, light). */
    public abstract FluidType getFluidType();

    @SuppressWarnings("unchecked")
    public Holder.Reference<Fluid> builtInRegistryHolder() {
        return (Holder.Reference<Fluid>) BuiltInRegistries.FLUID.wrapAsHolder(this);
    }

    public boolean is(TagKey<Fluid> tag) {
        return builtInRegistryHolder().is(tag);
    }
}

package com.renradex.fluid;

import java.util.function.Consumer;

import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.fluids.FluidType;

/**
 * The fluid type shared by the Sift's fluids; its kind picks how the client
 * draws it.
 */
public class SiftFluidType extends FluidType {
    /** The Sift's fluids. */
    public enum Kind { SHIMMERWATER, PRISMAGMA }

    private final Kind kind;

    public SiftFluidType(FluidType.Properties properties, Kind kind) {
        super(properties);
        this.kind = kind;
    }

    @Override
    public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) {
        consumer.accept(com.renradex.client.SiftFluidClient.extensions(kind));
    }
}

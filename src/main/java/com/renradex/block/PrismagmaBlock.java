/*
 * A liquid block for Prismagma that takes its fluid as a supplier, so the fluid can be resolved
 * after registration.
 */
package com.renradex.block;

import java.util.function.Supplier;

import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.FlowingFluid;

/**
 * The block of Prismagma, the Sift's lava-like fluid.
 */
public class PrismagmaBlock extends LiquidBlock {
    public PrismagmaBlock(Supplier<? extends FlowingFluid> fluid, BlockBehaviour.Properties properties) {
        super(fluid, properties);
    }
}

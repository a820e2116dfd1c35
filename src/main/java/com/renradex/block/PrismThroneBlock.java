package com.renradex.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * The Prism Throne of the sky islands.
 */
public class PrismThroneBlock extends Block {
    public PrismThroneBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}

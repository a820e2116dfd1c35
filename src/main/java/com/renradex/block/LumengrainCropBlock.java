/*
 * Uses vanilla crop behaviour unchanged; its only override names the registered Lumengrain Seeds
 * item as the seed that CropBlock refers back to.
 */
package com.renradex.block;

import com.renradex.registry.ModItems;

import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * The Lumengrain crop, planted from Lumengrain Seeds.
 */
public class LumengrainCropBlock extends CropBlock {
    public LumengrainCropBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected ItemLike getBaseSeedId() {
        return ModItems.LUMENGRAIN_SEEDS.get();
    }
}

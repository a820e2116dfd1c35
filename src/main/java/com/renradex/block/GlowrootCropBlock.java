package com.renradex.block;

import com.renradex.registry.ModItems;

import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * The Glowroot crop: the Glowroot itself is planted as the seed.
 */
public class GlowrootCropBlock extends CropBlock {
    public GlowrootCropBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected ItemLike getBaseSeedId() {
        // Pick-block on the crop gives the Glowroot item, because it doubles as the seed.
        return ModItems.GLOWROOT.get();
    }
}

package com.renradex.block;

import com.renradex.registry.ModTags;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.CactusBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Prism Cactus: a cactus that grows up and pricks like one, standing on
 * {@code #renradex:supports_prism_cactus} ground or on itself.
 */
public class PrismCactusBlock extends CactusBlock {
    public PrismCactusBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        BlockState ground = level.getBlockState(pos.below());
        return ground.is(this) || ground.is(ModTags.Blocks.SUPPORTS_PRISM_CACTUS);
    }
}

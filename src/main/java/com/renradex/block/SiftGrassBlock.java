/*
 * A grass block that spreads like vanilla grass, with a registry key for Sift Dirt as its base.
 * When the block above is air, bonemeal makes 96 random-walk attempts over the connected grass and
 * plants a randomly chosen Sift plant on each free spot that can hold it.
 */
package com.renradex.block;

import com.renradex.RenraDex;
import com.renradex.registry.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BonemealSource;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.SpreadingSnowyBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Sift Grass Block: a spreading, snow-capable grass block with Sift Dirt as
 * its base block; bonemeal scatters fronds and flowers around it.
 */
public class SiftGrassBlock extends SpreadingSnowyBlock implements BonemealableBlock {
    /**
     * The key is handed to SpreadingSnowyBlock as the base block and is resolved through the
     * registry, not by a direct block reference.
     */
    public static final ResourceKey<Block> BASE = ResourceKey.create(
            Registries.BLOCK, RenraDex.id("sift_dirt"));

    public SiftGrassBlock(BlockBehaviour.Properties properties) {
        super(properties, BASE);
    }

    @Override
    public boolean isValidBonemealTarget(LevelReader level, BlockPos pos, BlockState state, BonemealSource source) {
        // Only the block directly above is checked; some or all scatter attempts may still place
        // nothing.
        return level.getBlockState(pos.above()).isAir();
    }

    @Override
    public boolean isBonemealSuccess(Level level, RandomSource random, BlockPos pos, BlockState state, BonemealSource source) {
        return true;
    }

    @Override
    public void performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state, BonemealSource source) {
        BlockPos above = pos.above();
        // Random walk across the grass patch to scatter plants.
        for (int i = 0; i < 96; i++) {
            BlockPos target = above;
            // The walk length grows with the attempt number: attempts 0 to 15 stay directly above
            // this block, 16 to 31 take one step, and 80 to 95 take five.
            for (int j = 0; j < i / 16; j++) {
                // x and z each move by -1, 0 or 1. The y term uses integer division, so it is -1
                // only for (-1)*2 and +1 only for 1*2, each with a 1-in-9 chance, and 0 otherwise.
                target = target.offset(
                        random.nextInt(3) - 1, (random.nextInt(3) - 1) * random.nextInt(3) / 2, random.nextInt(3) - 1);
                // The walk is dropped if the step leaves this grass underneath or runs into a full
                // collision block; a null target skips the attempt.
                if (!level.getBlockState(target.below()).is(this)
                        || level.getBlockState(target).isCollisionShapeFullBlock(level, target)) {
                    target = null;
                    break;
                }
            }
            // Only air spots are filled, so existing plants are never replaced.
            if (target != null && level.getBlockState(target).isAir()) {
                BlockState toPlace;
                float roll = random.nextFloat();
                // The roll gives 8% Azure Bell, 4% Pale Puff (0.08 to 0.12), 10% Tall Sift Fronds
                // (0.12 to 0.22) and 78% Sift Fronds.
                if (roll < 0.08F) {
                    toPlace = ModBlocks.AZURE_BELL.get().defaultBlockState();
                } else if (roll < 0.12F) {
                    toPlace = ModBlocks.PALE_PUFF.get().defaultBlockState();
                } else if (roll < 0.22F) {
                    toPlace = ModBlocks.TALL_SIFT_FRONDS.get().defaultBlockState();
                } else {
                    toPlace = ModBlocks.SIFT_FRONDS.get().defaultBlockState();
                }
                // A plant that can't survive at the spot skips this attempt without trying another
                // kind.
                if (!toPlace.canSurvive(level, target)) {
                    continue;
                }
                // A double plant also needs air above the spot; otherwise nothing is placed for
                // this attempt.
                if (toPlace.getBlock() instanceof DoublePlantBlock) {
                    if (level.getBlockState(target.above()).isAir()) {
                        DoublePlantBlock.placeAt(level, toPlace, target, Block.UPDATE_CLIENTS);
                    }
                } else {
                    level.setBlock(target, toPlace, Block.UPDATE_ALL);
                }
            }
        }
    }

    @Override
    public BonemealableBlock.Type getType() {
        // Reports this block to vanilla bonemeal handling as one that grows plants around itself
        // rather than growing in place.
        return BonemealableBlock.Type.NEIGHBOR_SPREADER;
    }
}

/*
 * Turns Sift dirt and grass that have air above them into Sift farmland across a square centred on
 * the clicked block. useOn gates the whole use on the clicked block: a click on its bottom face,
 * or on a block canTill rejects, returns PASS. Past that check both sides return SUCCESS, but only
 * the server changes blocks, tilling each block in the square that canTill accepts and wearing the
 * hoe one point per block until it breaks.
 */
package com.renradex.item;

import com.renradex.registry.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A hoe that tills the (2r+1)-square around the used block: Sift dirt and grass with air above
 * become Sift farmland, each tilled block wearing the hoe.
 */
public class ConvergenceHoeItem extends Item {
    private final int radius;

    public ConvergenceHoeItem(final Item.Properties properties) {
        // A radius of 1 covers a 3-by-3 square of 9 blocks.
        this(properties, 1);
    }

    public ConvergenceHoeItem(final Item.Properties properties, final int radius) {
        super(properties);
        this.radius = radius;
    }

    @Override
    public InteractionResult useOn(final UseOnContext context) {
        final Level level = context.getLevel();
        final BlockPos center = context.getClickedPos();
        if (context.getClickedFace() == Direction.DOWN || !canTill(level, center)) {
            return InteractionResult.PASS;
        }
        if (!level.isClientSide()) {
            final Player player = context.getPlayer();
            final ItemStack hoe = context.getItemInHand();
            // Both corners are included and the square stays at the centre's height. The positions
            // it yields share one mutable BlockPos, which works here because each is used before
            // the next.
            for (final BlockPos pos : BlockPos.betweenClosed(center.offset(-radius, 0, -radius), center.offset(radius, 0, radius))) {
                if (hoe.isEmpty()) {
                    break; // the hoe broke
                }
                if (canTill(level, pos)) {
                    level.setBlock(pos, ModBlocks.SIFT_FARMLAND.get().defaultBlockState(), Block.UPDATE_ALL);
                    // With no player nothing is spent, so such a use tills the whole square
                    // without wearing the hoe.
                    if (player != null) {
                        hoe.hurtAndBreak(1, player, context.getHand());
                    }
                }
            }
        }
        return InteractionResult.SUCCESS;
    }

    private static boolean canTill(final Level level, final BlockPos pos) {
        final BlockState state = level.getBlockState(pos);
        return (state.is(ModBlocks.SIFT_DIRT.get()) || state.is(ModBlocks.SIFT_GRASS_BLOCK.get()))
                && level.getBlockState(pos.above()).isAir();
    }
}

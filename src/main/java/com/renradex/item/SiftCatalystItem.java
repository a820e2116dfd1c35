/*
 * Lets an item light a portal frame. The target is the block space next to the clicked face. A
 * search for an empty portal shape there prefers the plane that faces the player. If a shape is
 * found, the server fills it with portal blocks, plays sounds and uses up one item.
 */
package com.renradex.item;

import com.renradex.world.SiftPortalShape;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

/**
 * Ignites the Sift portal: right-click a frame to fill its empty interior
 * with portal blocks.
 */
public class SiftCatalystItem extends Item {

    public SiftCatalystItem(Properties props) {
        super(props);
    }

    @Override
    public InteractionResult useOn(UseOnContext ctx) {
        Level level = ctx.getLevel();
        // The space in front of the clicked face, where the frame's empty interior would start.
        BlockPos inside = ctx.getClickedPos().relative(ctx.getClickedFace());
        Player player = ctx.getPlayer();
        // Prefer the portal plane that faces the player.
        Direction.Axis preferred = ctx.getHorizontalDirection().getAxis() == Direction.Axis.X
                ? Direction.Axis.Z : Direction.Axis.X;
        Optional<SiftPortalShape> shape =
                SiftPortalShape.findEmptyPortalShape(level, inside, preferred);
        // PASS lets other use handling run when no valid frame is found.
        if (shape.isEmpty()) return InteractionResult.PASS;
        if (!level.isClientSide()) {
            // Only the server places blocks and uses the item. The client still reports success so
            // the use looks immediate.
            shape.get().createPortalBlocks(level);
            level.playSound(null, inside, SoundEvents.END_PORTAL_SPAWN,
                    SoundSource.BLOCKS, 0.7F, 1.4F);
            level.playSound(null, inside, SoundEvents.AMETHYST_BLOCK_CHIME,
                    SoundSource.BLOCKS, 1.5F, 0.6F);
            // Without a player, as when no one is holding the item, nothing is consumed.
            if (player != null) ctx.getItemInHand().consume(1, player);
        }
        return InteractionResult.SUCCESS;
    }
}

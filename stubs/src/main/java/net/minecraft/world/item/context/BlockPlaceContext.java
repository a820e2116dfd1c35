// Stand-in for Minecraft's net.minecraft.world.item.context.BlockPlaceContext: where a block item would place its
// block: the clicked block itself when it can be replaced, otherwise the block beside the clicked face.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockPlaceContext extends UseOnContext {
    private final BlockPos relativePos;
    protected boolean replaceClicked;

    public BlockPlaceContext(UseOnContext context) {
        super(context.getLevel(), context.getPlayer(), context.getHand(), context.getItemInHand(), context.getHitResult());
        relativePos = context.getClickedPos().relative(context.getClickedFace());
        replaceClicked = context.getLevel().getBlockState(context.getClickedPos()).canBeReplaced();
    }

    @Override
    public BlockPos getClickedPos() {
        return replaceClicked ? super.getClickedPos() : relativePos;
    }

    public boolean canPlace() {
        return replaceClicked || getLevel().getBlockState(getClickedPos()).canBeReplaced();
    }

    public boolean replacingClickedOnBlock() {
        return replaceClicked;
    }

    /** The direction the player looks in, nearest first (up or down when looking steeply). */
    public Direction getNearestLookingDirection() {
        if (getPlayer() == null) return Direction.NORTH;
        float pitch = getPlayer().getXRot();
        if (pitch < -60.0F) return Direction.UP;
        if (pitch > 60.0F) return Direction.DOWN;
        return getHorizontalDirection();
    }
}

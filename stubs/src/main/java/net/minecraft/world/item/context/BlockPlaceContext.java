// Stand-in for Minecraft's net.minecraft.world.item.context.BlockPlaceContext: where a block item places.
package net.minecraft.world.item.context;

import net.minecraft.core.*;

/** The clicked block when it can be replaced, otherwise the one beside the clicked face. */
public class BlockPlaceContext extends UseOnContext {
    private final BlockPos pos;

    public BlockPlaceContext(UseOnContext c) {
        super(c.getLevel(), c.getPlayer(), c.getHand(), c.getItemInHand(), c.hit);
        pos = c.getLevel().getBlockState(c.getClickedPos()).canBeReplaced() ? c.getClickedPos() : c.getClickedPos().relative(c.getClickedFace());
    }
    @Override public BlockPos getClickedPos() { return pos; }
    public boolean canPlace() { return getLevel().getBlockState(pos).canBeReplaced(); }
    public Direction getNearestLookingDirection() {
        float pitch = getPlayer() == null ? 0.0F : getPlayer().getXRot();
        return pitch < -60.0F ? Direction.UP : pitch > 60.0F ? Direction.DOWN : getHorizontalDirection();
    }
}

// Stand-in for Minecraft's net.minecraft.world.item.DoubleHighBlockItem: places both halves.
package net.minecraft.world.item;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.*;

public class DoubleHighBlockItem extends BlockItem {
    public DoubleHighBlockItem(Block block, Item.Properties properties) { super(block, properties); }

    @Override
    protected boolean placeBlock(BlockPlaceContext c, BlockState state) {
        // The upper half is set here; in Minecraft the placed block adds it itself.
        return c.getLevel().getBlockState(c.getClickedPos().above()).canBeReplaced() && super.placeBlock(c, state)
                && c.getLevel().setBlock(c.getClickedPos().above(), state.setValue(BlockStateProperties.DOUBLE_BLOCK_HALF, DoubleBlockHalf.UPPER), Block.UPDATE_ALL);
    }
}

// Stand-in for Minecraft's net.minecraft.world.item.BlockItem: an item that places a block.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) { super(properties); this.block = block; BY_BLOCK.put(block, this); }
    public Block getBlock() { return block; }

    @Override
    public InteractionResult useOn(UseOnContext c) {
        InteractionResult result = place(new BlockPlaceContext(c));
        boolean eat = !result.consumesAction() && c.getPlayer() != null && c.getItemInHand().has(DataComponents.CONSUMABLE);
        return eat ? use(c.getLevel(), c.getPlayer(), c.getHand()) : result;
    }

    /**
     * In this stub, placing plays no sound, sends no game event and copies no block-entity data
     * from the stack, all of which Minecraft's version does.
     */
    public InteractionResult place(BlockPlaceContext c) {
        BlockState state = block.getStateForPlacement(c);
        if (!c.canPlace() || state == null || !state.canSurvive(c.getLevel(), c.getClickedPos()) || !placeBlock(c, state)) return InteractionResult.FAIL;
        block.setPlacedBy(c.getLevel(), c.getClickedPos(), c.getLevel().getBlockState(c.getClickedPos()), c.getPlayer(), c.getItemInHand());
        c.getItemInHand().consume(1, c.getPlayer());
        return InteractionResult.SUCCESS;
    }

    protected boolean placeBlock(BlockPlaceContext c, BlockState state) { return c.getLevel().setBlock(c.getClickedPos(), state, Block.UPDATE_ALL); }
}

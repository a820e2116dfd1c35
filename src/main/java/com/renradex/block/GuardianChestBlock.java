/*
 * Adds a SEALED flag that starts true. A sealed chest answers use with an overlay message instead
 * of opening. unsealAround clears the flag on every such chest in a cube around a point and counts
 * them. An unsealed chest opens a three-row chest menu over its GuardianChestBlockEntity's 27-slot
 * container.
 */
package com.renradex.block;

import com.renradex.block.entity.GuardianChestBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * A Guardian Chest: placed sealed, and stays shut until the mini-boss
 * guarding it dies and unseals the chests around it.
 */
public class GuardianChestBlock extends BaseEntityBlock {
    /**
     * Defaults to true in the constructor, so a newly placed chest starts locked.
     */
    public static final BooleanProperty SEALED = BooleanProperty.create("sealed");

    public GuardianChestBlock(BlockBehaviour.Properties properties) {
        super(properties);
        registerDefaultState(stateDefinition.any().setValue(SEALED, true));
    }

    /** Unseals every sealed Guardian Chest within radius of center; returns how many. */
    public static int unsealAround(ServerLevel level, BlockPos center, int radius) {
        // Scans a cube of side 2*radius+1. Radius 8 checks 17*17*17 = 4913 positions, and radius 0
        // checks only center. The return value counts only chests that were still sealed.
        int opened = 0;
        // betweenClosed hands out one reused mutable position. That is harmless here, because each
        // position is only used within its own pass of the loop.
        for (BlockPos pos : BlockPos.betweenClosed(center.offset(-radius, -radius, -radius),
                center.offset(radius, radius, radius))) {
            BlockState state = level.getBlockState(pos);
            // The block check must come first, since getValue throws on blocks without SEALED.
            if (state.getBlock() instanceof GuardianChestBlock && state.getValue(SEALED)) {
                // UPDATE_ALL notifies neighbours and sends the new state to clients, so the chest
                // shows as open.
                level.setBlock(pos, state.setValue(SEALED, false), Block.UPDATE_ALL);
                opened++;
            }
        }
        return opened;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new GuardianChestBlockEntity(pos, state);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos,
                                               Player player, BlockHitResult hit) {
        if (!level.isClientSide()) {
            // The message and the menu are handled only on the server.
            if (state.getValue(SEALED)) {
                player.sendOverlayMessage(Component.translatable("block.renradex.guardian_chest.sealed"));
            } else if (level.getBlockEntity(pos) instanceof GuardianChestBlockEntity chest) {
                // The menu works on the block entity's own container, so items moved in the menu
                // change the chest itself. threeRows needs exactly the 27 slots the block entity
                // makes.
                player.openMenu(new SimpleMenuProvider((id, inventory, p) -> ChestMenu.threeRows(id, inventory, chest.getItems()),
                        Component.translatable("block.renradex.guardian_chest")));
            }
        }
        // Returns SUCCESS on both sides even when sealed, so the click is always used up.
        return InteractionResult.SUCCESS;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Without this, the setValue calls on SEALED would throw.
        builder.add(SEALED);
    }
}

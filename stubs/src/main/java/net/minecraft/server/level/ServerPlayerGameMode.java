// Stand-in for Minecraft's net.minecraft.server.level.ServerPlayerGameMode: how a server player breaks and uses.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.event.level.BlockEvent;

/** A creative player keeps the counts of what it uses, and breaks any block. */
public class ServerPlayerGameMode {
    protected final ServerPlayer player;

    public ServerPlayerGameMode(ServerPlayer player) { this.player = player; }
    public GameType getGameModeForPlayer() { return player.gameMode(); }
    public boolean isCreative() { return player.isCreative(); }

    /** Refuses unbreakable blocks and those the player's break speed (PlayerEvent.BreakSpeed) says no to, then posts BreakEvent; out of creative the block drops its loot if it needs no tool or has the right one. */
    public boolean destroyBlock(BlockPos pos) {
        ServerLevel level = player.level();
        BlockState state = level.getBlockState(pos);
        float hardness = state.getDestroySpeed(level, pos);
        if (state.isAir() || getGameModeForPlayer() == GameType.SPECTATOR || getGameModeForPlayer() == GameType.ADVENTURE
                || !isCreative() && (hardness < 0.0F || hardness > 0.0F && player.getDestroySpeed(state, pos) <= 0.0F)
                || BlockEvent.BreakEvent.BUS.post(new BlockEvent.BreakEvent(level, pos, state, player))) return false;
        ItemStack tool = player.getMainHandItem().copy();
        boolean drops = !isCreative() && (!state.requiresCorrectToolForDrops() || tool.isCorrectToolForDrops(state));
        if (!isCreative()) player.getMainHandItem().mineBlock(level, state, pos, player);
        // No block break hooks run here; Minecraft's game mode also calls playerWillDestroy and
        // playerDestroy, which add stats and exhaustion.
        boolean removed = level.removeBlock(pos, false);
        if (removed && drops) Block.dropResources(state, level, pos, tool);
        return removed;
    }

    public InteractionResult useItem(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
        if (getGameModeForPlayer() == GameType.SPECTATOR || stack.isEmpty() || player.getCooldowns().isOnCooldown(stack)) return InteractionResult.PASS;
        int count = stack.getCount();
        InteractionResult result = stack.use(level, player, hand);
        if (isCreative()) stack.setCount(count);
        return result;
    }

    /** The block's useItemOn (unless sneaking with something in hand), its useWithoutItem on TRY_WITH_EMPTY_HAND, then the item's useOn. */
    public InteractionResult useItemOn(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
        if (getGameModeForPlayer() == GameType.SPECTATOR) return InteractionResult.PASS;
        BlockState state = level.getBlockState(hit.getBlockPos());
        if (!player.isShiftKeyDown() || player.getMainHandItem().isEmpty() && player.getOffhandItem().isEmpty()) {
            InteractionResult result = state.useItemOn(stack, level, player, hand, hit);
            if (result == InteractionResult.TRY_WITH_EMPTY_HAND && hand == InteractionHand.MAIN_HAND) result = state.useWithoutItem(level, player, hit);
            if (result.consumesAction()) return result;
        }
        if (stack.isEmpty() || player.getCooldowns().isOnCooldown(stack)) return InteractionResult.PASS;
        int count = stack.getCount();
        InteractionResult result = stack.useOn(new UseOnContext(player, hand, hit));
        if (isCreative()) stack.setCount(count);
        return result;
    }
}

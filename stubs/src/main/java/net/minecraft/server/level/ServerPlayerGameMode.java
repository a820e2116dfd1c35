// Stand-in for Minecraft's net.minecraft.server.level.ServerPlayerGameMode: how a server player breaks blocks and
// uses items, by its game mode.
package net.minecraft.server.level;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.event.level.BlockEvent;

public class ServerPlayerGameMode {
    private static final Logger LOGGER = LoggerFactory.getLogger("ServerPlayerGameMode");

    protected final ServerPlayer player;
    /** Ticks the last block broken would have taken to mine by hand with the player's speed (0 when instant). */
    private int lastBreakTicks;

    public ServerPlayerGameMode(ServerPlayer player) {
        this.player = player;
    }

    public GameType getGameModeForPlayer() {
        return player.gameMode();
    }

    public boolean changeGameModeForPlayer(GameType gameType) {
        if (gameType == player.gameMode()) return false;
        player.setGameMode(gameType);
        return true;
    }

    public boolean isCreative() {
        return player.isCreative();
    }

    public int getLastBreakTicks() {
        return lastBreakTicks;
    }

    /**
     * Breaks the block at pos as the player: outside creative, refuses unbreakable blocks and works out the mining
     * time from the player's break speed (which posts the break-speed event); then posts {@link BlockEvent.BreakEvent}
     * (a cancelled event keeps the block), wears the main-hand tool (its {@code mineBlock}) and removes the block.
     */
    public boolean destroyBlock(BlockPos pos) {
        ServerLevel level = player.level();
        BlockState state = level.getBlockState(pos);
        if (state.isAir() || getGameModeForPlayer() == GameType.SPECTATOR || getGameModeForPlayer() == GameType.ADVENTURE) return false;
        float hardness = state.getDestroySpeed(level, pos);
        if (!isCreative()) {
            if (hardness < 0.0F) return false;
            float speed = player.getDestroySpeed(state, pos);
            if (speed <= 0.0F && hardness > 0.0F) return false;
            float perTick = hardness == 0.0F ? 1.0F : speed / hardness / (player.hasCorrectToolForDrops(state) ? 30.0F : 100.0F);
            lastBreakTicks = perTick >= 1.0F ? 0 : (int) Math.ceil(1.0F / perTick);
            LOGGER.info("{} breaks {} at {}: speed {}, {} ticks", player.getName().getString(), state.getBlock(), pos, speed, lastBreakTicks);
        }
        if (BlockEvent.BreakEvent.BUS.post(new BlockEvent.BreakEvent(level, pos, state, player))) return false;
        if (!isCreative()) player.getMainHandItem().mineBlock(level, state, pos, player);
        return level.removeBlock(pos, false);
    }

    /**
     * Uses the stack in the air ({@code Item.use}). A stack on cooldown, or a spectator, does nothing; afterwards an
     * emptied hand is cleared.
     */
    public InteractionResult useItem(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
        if (getGameModeForPlayer() == GameType.SPECTATOR || stack.isEmpty() || player.getCooldowns().isOnCooldown(stack)) {
            return InteractionResult.PASS;
        }
        int count = stack.getCount();
        int damage = stack.getDamageValue();
        InteractionResult result = stack.use(level, player, hand);
        ItemStack held = player.getItemInHand(hand);
        if (isCreative() && held == stack) {
            stack.setCount(count);
            if (stack.isDamageableItem()) stack.setDamageValue(damage);
        }
        if (held.isEmpty() && held != ItemStack.EMPTY) player.setItemInHand(hand, ItemStack.EMPTY);
        return result;
    }

    /**
     * Uses the stack on a block face, in vanilla's order: the block's {@code useItemOn} with the stack (unless the
     * player sneaks with something in hand), then its {@code useWithoutItem} if it answered
     * {@link InteractionResult#TRY_WITH_EMPTY_HAND} for the main hand, then the item's {@code useOn}.
     */
    public InteractionResult useItemOn(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
        BlockPos pos = hit.getBlockPos();
        BlockState state = level.getBlockState(pos);
        if (getGameModeForPlayer() == GameType.SPECTATOR) return InteractionResult.PASS;
        boolean holding = !player.getMainHandItem().isEmpty() || !player.getOffhandItem().isEmpty();
        if (!(player.isShiftKeyDown() && holding)) {
            InteractionResult result = state.useItemOn(player.getItemInHand(hand), level, player, hand, hit);
            if (result.consumesAction()) return result;
            if (result == InteractionResult.TRY_WITH_EMPTY_HAND && hand == InteractionHand.MAIN_HAND) {
                InteractionResult empty = state.useWithoutItem(level, player, hit);
                if (empty.consumesAction()) return empty;
            }
        }
        if (stack.isEmpty() || player.getCooldowns().isOnCooldown(stack)) return InteractionResult.PASS;
        UseOnContext context = new UseOnContext(player, hand, hit);
        int count = stack.getCount();
        InteractionResult result = stack.useOn(context);
        if (isCreative()) stack.setCount(count);
        else if (stack.isEmpty() && player.getItemInHand(hand) == stack) player.setItemInHand(hand, ItemStack.EMPTY);
        return result;
    }
}

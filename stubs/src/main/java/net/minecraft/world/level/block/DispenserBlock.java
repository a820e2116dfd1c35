// Stand-in for Minecraft's net.minecraft.world.level.block.DispenserBlock: a block that dispenses items.
package net.minecraft.world.level.block;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.dispenser.*;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.DispenserMenu;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.BlockHitResult;

public class DispenserBlock extends Block implements EntityBlock {
    public static final EnumProperty<Direction> FACING = BlockStateProperties.FACING;
    private static final Map<Item, DispenseItemBehavior> BEHAVIOURS = new HashMap<>();

    public DispenserBlock(Properties properties) {
        super(properties);
        registerDefaultState(defaultBlockState().setValue(FACING, Direction.NORTH));
    }

    /**
     * Only FACING, unlike Minecraft, whose dispenser also has a TRIGGERED property set while
     * powered.
     */
    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(FACING); }

    @Override public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new DispenserBlockEntity(pos, state); }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // Opens on either side and awards no statistic, where Minecraft opens only on the server
        // and counts an inspection.
        if (level.getBlockEntity(pos) instanceof DispenserBlockEntity dispenser) {
            player.openMenu(new SimpleMenuProvider((id, inventory, p) -> new DispenserMenu(id, inventory, dispenser), Component.translatable("container.dispenser")));
        }
        return InteractionResult.SUCCESS;
    }

    /** Powered: a redstone block placed beside it fires it 4 ticks later (there is no other redstone). */
    @Override
    protected BlockState updateShape(BlockState state, LevelAccessor level, BlockPos pos, Direction direction, BlockPos neighborPos, BlockState neighborState) {
        if (neighborState.is(Blocks.REDSTONE_BLOCK)) level.scheduleTick(pos, this, 4);
        return state;
    }

    /** Fires one item of a random non-empty slot. */
    @Override
    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (!(level.getBlockEntity(pos) instanceof DispenserBlockEntity dispenser)) return;
        int slot = dispenser.getRandomSlot(random);
        // With no filled slot nothing happens, where Minecraft plays the dispenser's failure
        // sound.
        if (slot >= 0) dispenser.setItem(slot, dispenseFrom(level, state, pos, dispenser.getItem(slot)));
    }

    public static void registerBehavior(ItemLike item, DispenseItemBehavior behavior) { BEHAVIOURS.put(item.asItem(), behavior); }

    /** Dispenses one use of the stack from the dispenser at pos; returns what is left of the stack. */
    public ItemStack dispenseFrom(ServerLevel level, BlockState state, BlockPos pos, ItemStack stack) {
        DispenseItemBehavior behaviour = BEHAVIOURS.getOrDefault(stack.getItem(), new DefaultDispenseItemBehavior());
        return stack.isEmpty() ? stack : behaviour.dispense(new BlockSource(level, pos, state), stack);
    }

    /** Just in front of the dispenser's face. */
    public static Position getDispensePosition(BlockSource source) {
        Direction facing = source.state().getValue(FACING);
        return source.center().add(0.7 * facing.getStepX(), 0.7 * facing.getStepY(), 0.7 * facing.getStepZ());
    }
}

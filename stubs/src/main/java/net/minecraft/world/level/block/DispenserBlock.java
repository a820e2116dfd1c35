// Stand-in for Minecraft's net.minecraft.world.level.block.DispenserBlock: a block that dispenses items.
package net.minecraft.world.level.block;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.dispenser.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public class DispenserBlock extends Block {
    public static final EnumProperty<Direction> FACING = BlockStateProperties.FACING;
    private static final Map<Item, DispenseItemBehavior> BEHAVIOURS = new HashMap<>();

    public DispenserBlock(Properties properties) {
        super(properties);
        registerDefaultState(defaultBlockState().setValue(FACING, Direction.NORTH));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(FACING); }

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

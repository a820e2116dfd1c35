// Stand-in for Minecraft's net.minecraft.world.level.block.LiquidBlock: the block of a fluid.
package net.minecraft.world.level.block;

import java.util.function.Supplier;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.material.*;
import net.minecraftforge.fluids.FluidInteractionRegistry;

public class LiquidBlock extends Block {
    /** 0 is a source; 1..7 flowing, thinner as it rises; 8 and up falling. */
    public static final IntegerProperty LEVEL = BlockStateProperties.LEVEL;
    private final Supplier<? extends FlowingFluid> fluid;

    public LiquidBlock(Supplier<? extends FlowingFluid> fluid, Properties properties) {
        super(properties);
        this.fluid = fluid;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(LEVEL); }

    public FlowingFluid getFluid() { return fluid.get(); }

    @Override
    protected FluidState getFluidState(BlockState state) {
        // Levels 8 and up give a flowing, non-falling amount of 1 here (level 9 gives 8 - 7),
        // where Minecraft gives a falling fluid of amount 8.
        int level = state.getValue(LEVEL);
        return level == 0 ? getFluid().getSource().defaultFluidState() : new FluidState(getFluid().getFlowing(), false, 8 - Math.min(level, 7));
    }

    @Override
    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        if (!level.isClientSide()) FluidInteractionRegistry.canInteract(level, pos);
    }

    @Override
    protected BlockState updateShape(BlockState state, LevelAccessor level, BlockPos pos, Direction direction,
                                     BlockPos neighborPos, BlockState neighborState) {
        return level instanceof Level world && !world.isClientSide() && FluidInteractionRegistry.canInteract(world, pos)
                ? world.getBlockState(pos) : state;
    }
}

// Stand-in for Minecraft's net.minecraft.world.level.block.AirBlock: no block.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.*;

public class AirBlock extends Block {
    public AirBlock(Properties properties) { super(properties); }

    @Override
    public boolean isAir() { return true; }

    /** Nothing to hit or outline. */
    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Shapes.empty(); }
}

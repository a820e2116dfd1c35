// Stand-in for Minecraft's net.minecraft.world.level.block.FenceBlock: a fence, joining fences, fence gates across its line and full blocks; one and a half blocks high to jump over.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;

public class FenceBlock extends CrossCollisionBlock {
    public FenceBlock(Properties properties) {
        super(4.0, 16.0, 24.0, properties);
    }

    @Override
    protected boolean connectsTo(BlockState neighbor, BlockGetter level, BlockPos neighborPos, Direction direction) {
        if (neighbor.getBlock() instanceof FenceBlock) return true;
        if (neighbor.getBlock() instanceof FenceGateBlock) {
            return neighbor.getValue(FenceGateBlock.FACING).getAxis() != direction.getAxis();
        }
        return neighbor.isCollisionShapeFullBlock(level, neighborPos);
    }
}

// Stand-in for Minecraft's net.minecraft.world.level.block.IronBarsBlock: bars (or a pane), joining bars, walls and full blocks.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;

public class IronBarsBlock extends CrossCollisionBlock {
    public IronBarsBlock(Properties properties) {
        super(2.0, 16.0, 16.0, properties);
    }

    @Override
    protected boolean connectsTo(BlockState neighbor, BlockGetter level, BlockPos neighborPos, Direction direction) {
        return neighbor.getBlock() instanceof IronBarsBlock || neighbor.getBlock() instanceof WallBlock
                || neighbor.isCollisionShapeFullBlock(level, neighborPos);
    }
}

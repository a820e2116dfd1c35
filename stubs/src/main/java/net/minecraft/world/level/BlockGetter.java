// Stand-in for Minecraft's net.minecraft.world.level.BlockGetter: reads the blocks of a level.
package net.minecraft.world.level;

import java.util.List;

import net.minecraft.core.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.*;

public interface BlockGetter extends LevelHeightAccessor {
    BlockState getBlockState(BlockPos pos);
    net.minecraft.world.level.block.entity.BlockEntity getBlockEntity(BlockPos pos);
    default FluidState getFluidState(BlockPos pos) { return getBlockState(pos).getFluidState(); }

    /** The first block (its shape, or a fluid when asked) the segment meets, walking it in quarter blocks; else a miss. */
    default BlockHitResult clip(ClipContext context) {
        Vec3 from = context.from(), to = context.to();
        for (int i = 0, steps = (int) (from.subtract(to).length() * 4) + 1; i <= steps; i++) {
            BlockPos pos = BlockPos.containing(from.add(to.subtract(from).scale((double) i / steps)));
            BlockState state = getBlockState(pos);
            var shape = context.block() == ClipContext.Block.OUTLINE ? state.getShape(this, pos) : state.getCollisionShape(this, pos);
            BlockHitResult hit = shape.clip(from, to, pos);
            if (hit == null && context.fluid() != ClipContext.Fluid.NONE && !getFluidState(pos)
                    .isEmpty()) hit = AABB.clip(List.of(new AABB(0, 0, 0, 1, 1, 1)), from, to, pos);
            if (hit != null) return hit;
        }
        return BlockHitResult.miss(to, Direction.UP, BlockPos.containing(to));
    }
}

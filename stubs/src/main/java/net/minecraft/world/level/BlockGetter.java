// Stand-in for Minecraft's net.minecraft.world.level.BlockGetter: reads the blocks of a level.
package net.minecraft.world.level;

import java.util.Optional;

import org.jspecify.annotations.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public interface BlockGetter extends LevelHeightAccessor {
    BlockState getBlockState(BlockPos pos);

    @Nullable BlockEntity getBlockEntity(BlockPos pos);

    default FluidState getFluidState(BlockPos pos) {
        return getBlockState(pos).getFluidState();
    }

    /** The first block (collision shape, or fluid when asked) the segment from..to hits, else a miss at its end. */
    default BlockHitResult clip(ClipContext context) {
        Vec3 from = context.getFrom();
        Vec3 to = context.getTo();
        Vec3 delta = to.subtract(from);
        double length = delta.length();
        BlockHitResult best = null;
        double bestDistance = Double.MAX_VALUE;
        BlockPos last = null;
        for (double t = 0.0; t <= length + 0.5; t += 0.1) {
            BlockPos pos = BlockPos.containing(length == 0 ? from : from.add(delta.scale(Math.min(t, length) / length)));
            if (pos.equals(last)) continue;
            last = pos;
            for (BlockPos candidate : BlockPos.betweenClosed(pos.offset(-1, -1, -1), pos.offset(1, 1, 1))) {
                BlockState state = getBlockState(candidate);
                var shape = context.block == ClipContext.Block.OUTLINE ? state.getShape(this, candidate)
                        : state.getCollisionShape(this, candidate);
                for (AABB box : shape.toAabbs()) {
                    Optional<Vec3> hit = box.move(candidate.getX(), candidate.getY(), candidate.getZ()).clip(from, to);
                    if (hit.isPresent() && hit.get().distanceToSqr(from) < bestDistance) {
                        bestDistance = hit.get().distanceToSqr(from);
                        best = new BlockHitResult(hit.get(), Direction.UP, candidate.immutable(), false);
                    }
                }
                if (context.fluid != ClipContext.Fluid.NONE && !getFluidState(candidate).isEmpty()) {
                    Optional<Vec3> hit = new AABB(candidate).clip(from, to);
                    if (hit.isPresent() && hit.get().distanceToSqr(from) < bestDistance) {
                        bestDistance = hit.get().distanceToSqr(from);
                        best = new BlockHitResult(hit.get(), Direction.UP, candidate.immutable(), false);
                    }
                }
            }
            if (best != null && bestDistance <= t * t) break;
        }
        return best != null ? best : BlockHitResult.miss(to, Direction.UP, BlockPos.containing(to));
    }
}

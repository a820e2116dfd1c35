// Stand-in for Minecraft's net.minecraft.world.level.LevelAccessor: a level as blocks, entities and ticks see it.
package net.minecraft.world.level;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

public interface LevelAccessor extends LevelReader {
    net.minecraft.util.RandomSource getRandom();
    boolean isClientSide();
    boolean setBlock(BlockPos pos, net.minecraft.world.level.block.state.BlockState state, int flags);
    boolean removeBlock(BlockPos pos, boolean movedByPiston);
    boolean destroyBlock(BlockPos pos, boolean drop);
    /** Runs the block's tick hook at pos after delay ticks, if the block is still there. */
    void scheduleTick(BlockPos pos, net.minecraft.world.level.block.Block block, int delay);
    void playSound(Entity source, BlockPos pos, SoundEvent sound, SoundSource category, float volume, float pitch);
    List<? extends net.minecraft.world.entity.player.Player> players();
    List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> filter);
    <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter);
    default List<Entity> getEntities(Entity except, AABB box) { return getEntities(except, box, e -> true); }
    default <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) { return getEntitiesOfClass(type, box, e -> true); }
}

// Stand-in for Minecraft's net.minecraft.world.level.block.CactusBlock: a cactus.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.InsideBlockEffectApplier;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.shapes.*;

public class CactusBlock extends Block {
    public static final IntegerProperty AGE = BlockStateProperties.AGE_15;
    /** A little smaller than the block, so what walks into it is inside. */
    private static final VoxelShape COLLISION = Block.column(14.0, 0.0, 15.0);

    public CactusBlock(Properties properties) { super(properties); }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(AGE); }

    @Override
    protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return COLLISION; }

    /** The ground a cactus may stand on (another cactus always does). */
    protected boolean mayPlaceOn(BlockState ground) { return ground.is(BlockTags.SAND); }

    /**
     * Only the ground is checked here; Minecraft's cactus also cannot survive when a block beside
     * it is solid or lava, or a liquid is above it.
     */
    @Override
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        BlockState ground = level.getBlockState(pos.below());
        return ground.is(this) || mayPlaceOn(ground);
    }

    /**
     * Here a cactus that can no longer survive turns straight to air and drops nothing; Minecraft
     * schedules a tick instead, which breaks the cactus and drops it.
     */
    @Override
    protected BlockState updateShape(BlockState state, LevelAccessor level, BlockPos pos, Direction direction,
                                     BlockPos neighborPos, BlockState neighborState) {
        return state.canSurvive(level, pos) ? state : Blocks.AIR.defaultBlockState();
    }

    /** Ages 0..15; at 15 a new cactus grows on top, up to three high. */
    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        int height = 1;
        while (level.getBlockState(pos.below(height)).is(this)) height++;
        if (!level.isEmptyBlock(pos.above()) || height >= 3) return;
        int age = state.getValue(AGE);
        level.setBlock(pos, state.setValue(AGE, age == 15 ? 0 : age + 1), UPDATE_KNOWN_SHAPE);
        if (age == 15) level.setBlock(pos.above(), defaultBlockState(), UPDATE_ALL);
    }

    @Override
    protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity, InsideBlockEffectApplier effectApplier) {
        if (level instanceof ServerLevel server) entity.hurtServer(server, level.damageSources().cactus(), 1.0F);
    }
}

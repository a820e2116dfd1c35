// Stand-in for Minecraft's net.minecraft.world.level.block.LeavesBlock: leaves.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public abstract class LeavesBlock extends Block {
    public static final BooleanProperty PERSISTENT = BlockStateProperties.PERSISTENT;

    private final float leafParticleChance;

    protected LeavesBlock(float leafParticleChance, Properties properties) { super(properties); this.leafParticleChance = leafParticleChance; }

    /** Now and then a leaf falls from its underside, unless a full block lies beneath. */
    @Override
    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
        if (random.nextFloat() < leafParticleChance && !level.getBlockState(pos.below()).isCollisionShapeFullBlock(level, pos.below())) spawnFallingLeavesParticle(level, pos, random);
    }

    protected abstract void spawnFallingLeavesParticle(Level level, BlockPos pos, RandomSource random);

    /**
     * Only PERSISTENT; Minecraft's leaves also have DISTANCE and WATERLOGGED, and no decay happens
     * here.
     */
    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(PERSISTENT); }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) { return defaultBlockState().setValue(PERSISTENT, true); }
}

// Stand-in for Minecraft's net.minecraft.world.level.block.CactusBlock: a cactus on sand that grows up to three blocks tall, breaks beside solid blocks and hurts what touches it.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class CactusBlock extends Block {
    public static final IntegerProperty AGE = BlockStateProperties.AGE_15;
    public static final int MAX_HEIGHT = 3;
    private static final VoxelShape COLLISION = Block.column(14.0, 0.0, 15.0);
    private static final VoxelShape SHAPE = Block.column(14.0, 0.0, 16.0);

    public CactusBlock(Properties properties) {
        super(properties);
        registerDefaultState(stateDefinition.any().setValue(AGE, 0));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(AGE);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return hasCollision ? COLLISION : Shapes.empty();
    }

    /** The ground a cactus may stand on (another cactus always does). */
    protected boolean mayPlaceOn(BlockState ground) {
        return ground.is(BlockTags.SAND);
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        BlockPos above = pos.above();
        if (!level.isEmptyBlock(above)) return;
        int height = 1;
        while (level.getBlockState(pos.below(height)).is(this)) height++;
        if (height >= MAX_HEIGHT) return;
        int age = state.getValue(AGE);
        if (age == 15) {
            level.setBlock(pos, state.setValue(AGE, 0), UPDATE_KNOWN_SHAPE);
            BlockState grown = defaultBlockState();
            if (grown.canSurvive(level, above)) level.setBlock(above, grown, UPDATE_ALL);
        } else {
            level.setBlock(pos, state.setValue(AGE, age + 1), UPDATE_KNOWN_SHAPE);
        }
    }

    @Override
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        for (Direction direction : Direction.Plane.HORIZONTAL) {
            BlockState side = level.getBlockState(pos.relative(direction));
            if (side.isSolid() || !level.getFluidState(pos.relative(direction)).isEmpty()) return false;
        }
        BlockState ground = level.getBlockState(pos.below());
        return (ground.is(this) || mayPlaceOn(ground)) && level.getFluidState(pos.above()).isEmpty();
    }

    @Override
    protected BlockState updateShape(BlockState state, LevelAccessor level, BlockPos pos, Direction direction,
                                     BlockPos neighborPos, BlockState neighborState) {
        return state.canSurvive(level, pos) ? state : Blocks.AIR.defaultBlockState();
    }

    @Override
    protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {
        if (level instanceof ServerLevel server) entity.hurtServer(server, level.damageSources().cactus(), 1.0F);
    }
}

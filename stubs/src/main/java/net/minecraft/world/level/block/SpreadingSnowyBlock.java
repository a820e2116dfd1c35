// Stand-in for Minecraft's net.minecraft.world.level.block.SpreadingSnowyBlock: a grass-like block that spreads onto its base block nearby on random ticks and turns back into the base block when covered by a full block.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public abstract class SpreadingSnowyBlock extends Block {
    public static final BooleanProperty SNOWY = BlockStateProperties.SNOWY;
    private final ResourceKey<Block> baseBlock;

    protected SpreadingSnowyBlock(Properties properties, ResourceKey<Block> baseBlock) {
        super(properties);
        this.baseBlock = baseBlock;
        registerDefaultState(stateDefinition.any().setValue(SNOWY, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(SNOWY);
    }

    /** Grass lives while no full block (nor fluid) covers it. */
    private static boolean canBeGrass(LevelReader level, BlockPos pos) {
        BlockPos above = pos.above();
        return !level.getBlockState(above).isCollisionShapeFullBlock(level, above) && level.getFluidState(above).isEmpty();
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        Block base = BuiltInRegistries.BLOCK.getOptional(baseBlock.location()).orElse(null);
        if (base == null) return;
        if (!canBeGrass(level, pos)) {
            level.setBlock(pos, base.defaultBlockState(), UPDATE_ALL);
            return;
        }
        for (int i = 0; i < 4; i++) {
            BlockPos target = pos.offset(random.nextInt(3) - 1, random.nextInt(5) - 3, random.nextInt(3) - 1);
            if (level.getBlockState(target).is(base) && canBeGrass(level, target)) {
                level.setBlock(target, defaultBlockState(), UPDATE_ALL);
            }
        }
    }
}

// Stand-in for Minecraft's net.minecraft.world.level.block.StemBlock: a stem that ages 0..7 and, grown, sets its fruit beside it on fruit-supporting ground, becoming the attached stem.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class StemBlock extends VegetationBlock implements BonemealableBlock {
    public static final int MAX_AGE = 7;
    public static final IntegerProperty AGE = BlockStateProperties.AGE_7;
    private final ResourceKey<Block> fruit;
    private final ResourceKey<Block> attachedStem;
    private final ResourceKey<Item> seed;
    private final TagKey<Block> stemSupportBlocks;
    private final TagKey<Block> fruitSupportBlocks;

    public StemBlock(ResourceKey<Block> fruit, ResourceKey<Block> attachedStem, ResourceKey<Item> seed,
                     TagKey<Block> stemSupportBlocks, TagKey<Block> fruitSupportBlocks, Properties properties) {
        super(properties);
        this.fruit = fruit;
        this.attachedStem = attachedStem;
        this.seed = seed;
        this.stemSupportBlocks = stemSupportBlocks;
        this.fruitSupportBlocks = fruitSupportBlocks;
        registerDefaultState(stateDefinition.any().setValue(AGE, 0));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(AGE);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Block.column(4.0, 0.0, 2.0 + 2.0 * state.getValue(AGE));
    }

    @Override
    protected boolean mayPlaceOn(BlockState ground, BlockGetter level, BlockPos pos) {
        return ground.is(stemSupportBlocks);
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (random.nextInt((int) (25.0F / CropBlock.getGrowthSpeed(level, pos)) + 1) != 0) return;
        int age = state.getValue(AGE);
        if (age < MAX_AGE) {
            level.setBlock(pos, state.setValue(AGE, age + 1), UPDATE_CLIENTS);
            return;
        }
        Direction direction = Direction.Plane.HORIZONTAL.getRandomDirection(random);
        BlockPos fruitPos = pos.relative(direction);
        if (level.getBlockState(fruitPos).isAir() && level.getBlockState(fruitPos.below()).is(fruitSupportBlocks)) {
            Block fruitBlock = BuiltInRegistries.BLOCK.getOptional(fruit.location()).orElse(null);
            Block attached = BuiltInRegistries.BLOCK.getOptional(attachedStem.location()).orElse(null);
            if (fruitBlock == null || attached == null) return;
            level.setBlock(fruitPos, fruitBlock.defaultBlockState(), UPDATE_ALL);
            level.setBlock(pos, attached.defaultBlockState().setValue(AttachedStemBlock.FACING, direction), UPDATE_ALL);
        }
    }

    @Override
    public boolean isValidBonemealTarget(LevelReader level, BlockPos pos, BlockState state, BonemealSource source) {
        return state.getValue(AGE) != MAX_AGE;
    }

    @Override
    public boolean isBonemealSuccess(Level level, RandomSource random, BlockPos pos, BlockState state, BonemealSource source) {
        return true;
    }

    @Override
    public void performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state, BonemealSource source) {
        int age = Math.min(MAX_AGE, state.getValue(AGE) + 2 + random.nextInt(4));
        level.setBlock(pos, state.setValue(AGE, age), UPDATE_CLIENTS);
        if (age == MAX_AGE) state.randomTick(level, pos, random);
    }
}

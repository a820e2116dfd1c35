// Stand-in for Minecraft's net.minecraft.world.level.block.AttachedStemBlock: a grown stem bent toward its fruit; when the fruit goes it is a full-grown stem again.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public class AttachedStemBlock extends VegetationBlock {
    public static final EnumProperty<Direction> FACING = BlockStateProperties.HORIZONTAL_FACING;
    private final ResourceKey<Block> stem;
    private final ResourceKey<Block> fruit;
    private final ResourceKey<Item> seed;
    private final TagKey<Block> stemSupportBlocks;

    public AttachedStemBlock(ResourceKey<Block> stem, ResourceKey<Block> fruit, ResourceKey<Item> seed,
                             TagKey<Block> stemSupportBlocks, Properties properties) {
        super(properties);
        this.stem = stem;
        this.fruit = fruit;
        this.seed = seed;
        this.stemSupportBlocks = stemSupportBlocks;
        registerDefaultState(stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }

    @Override
    protected boolean mayPlaceOn(BlockState ground, BlockGetter level, BlockPos pos) {
        return ground.is(stemSupportBlocks);
    }

    @Override
    protected BlockState updateShape(BlockState state, LevelAccessor level, BlockPos pos, Direction direction,
                                     BlockPos neighborPos, BlockState neighborState) {
        if (direction == state.getValue(FACING)
                && !BuiltInRegistries.BLOCK.getOptional(fruit.location()).map(neighborState::is).orElse(false)) {
            return BuiltInRegistries.BLOCK.getOptional(stem.location())
                    .map(b -> b.defaultBlockState().trySetValue(StemBlock.AGE, StemBlock.MAX_AGE))
                    .orElse(state);
        }
        return super.updateShape(state, level, pos, direction, neighborPos, neighborState);
    }
}

/*
 * Stores the bush's growth as an age from 0 to 3 in its block state. Random ticks and bone meal
 * each raise the age by one, and the outline switches from the small sapling shape at age 0 to the
 * bush shape. Using the bush by hand at age 3 drops 2 or 3 Frondberries and sets it back to age 1.
 * Younger bushes pass the click on.
 */
package com.renradex.block;

import com.renradex.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BonemealSource;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.VegetationBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * The Frondberry bush: grows through four ages, and at the last one yields
 * Frondberries when picked.
 */
public class FrondberryBushBlock extends VegetationBlock implements BonemealableBlock {
    /**
     * AGE_3 allows values 0 to 3; MAX_AGE must equal that top value, or the ripe checks below
     * could never pass or could ask for an age the property lacks.
     */
    public static final IntegerProperty AGE = BlockStateProperties.AGE_3;
    public static final int MAX_AGE = 3;
    /**
     * Block.column(width, minY, maxY): a 10-wide column 8 pixels high for the sapling, and a
     * 14-wide full-height column for the bush.
     */
    private static final VoxelShape SAPLING = Block.column(10, 0, 8);
    private static final VoxelShape BUSH = Block.column(14, 0, 16);

    public FrondberryBushBlock(BlockBehaviour.Properties properties) {
        super(properties);
        registerDefaultState(stateDefinition.any().setValue(AGE, 0));
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return state.getValue(AGE) == 0 ? SAPLING : BUSH;
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        int age = state.getValue(AGE);
        // A 1-in-5 chance per random tick. At MAX_AGE the tick does nothing.
        if (age < MAX_AGE && random.nextInt(5) == 0) {
            level.setBlock(pos, state.setValue(AGE, age + 1), Block.UPDATE_CLIENTS);
        }
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos,
                                               Player player, BlockHitResult hit) {
        // An unripe bush returns PASS, so the click is not consumed here.
        if (state.getValue(AGE) < MAX_AGE) {
            return InteractionResult.PASS;
        }
        if (!level.isClientSide()) {
            // nextInt(2) is 0 or 1, so the drop is 2 or 3 berries. It only happens on the server,
            // while both sides return SUCCESS below.
            Block.popResource(level, pos, new ItemStack(ModItems.FRONDBERRIES.get(), 2 + level.random.nextInt(2)));
            // Resetting to 1 rather than 0 keeps the larger bush shape after picking.
            level.setBlock(pos, state.setValue(AGE, 1), Block.UPDATE_CLIENTS);
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public boolean isValidBonemealTarget(LevelReader level, BlockPos pos, BlockState state, BonemealSource source) {
        return state.getValue(AGE) < MAX_AGE;
    }

    @Override
    public boolean isBonemealSuccess(Level level, RandomSource random, BlockPos pos, BlockState state, BonemealSource source) {
        // Bone meal never fails; each use that passes isValidBonemealTarget adds exactly one age.
        return true;
    }

    @Override
    public void performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state, BonemealSource source) {
        // The min caps the age at 3, even though isValidBonemealTarget already refuses a ripe
        // bush.
        level.setBlock(pos, state.setValue(AGE, Math.min(MAX_AGE, state.getValue(AGE) + 1)), Block.UPDATE_CLIENTS);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // AGE must be added here, or the setValue in the constructor would throw.
        builder.add(AGE);
    }
}

package com.renradex.block.entity;

import com.renradex.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The contents of a Guardian Chest: a plain 27-slot container.
 */
public class GuardianChestBlockEntity extends BlockEntity {
    private final SimpleContainer items = new SimpleContainer(27);

    public GuardianChestBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.GUARDIAN_CHEST.get(), pos, state);
    }

    public SimpleContainer getItems() {
        return items;
    }
}

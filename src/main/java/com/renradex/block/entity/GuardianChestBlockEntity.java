/*
 * Gives a Guardian Chest its own 27-slot container. The container is saved and loaded with the
 * block entity, and its contents are dropped at the block's position when the block is removed.
 * GuardianChestBlock opens its menu directly over this container.
 */
package com.renradex.block.entity;

import com.renradex.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.Containers;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/**
 * The contents of a Guardian Chest: a plain 27-slot container, saved with the chest and
 * dropped when it is broken.
 */
public class GuardianChestBlockEntity extends BlockEntity {
    /**
     * 27 slots, the number ChestMenu.threeRows expects.
     */
    private final SimpleContainer items = new SimpleContainer(27);

    public GuardianChestBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.GUARDIAN_CHEST.get(), pos, state);
    }

    public SimpleContainer getItems() {
        return items;
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        // Fills the container's item list in place, so the SimpleContainer instance itself never
        // changes.
        ContainerHelper.loadAllItems(input, items.getItems());
    }

    @Override
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        ContainerHelper.saveAllItems(output, items.getItems());
    }

    @Override
    public void preRemoveSideEffects(BlockPos pos, BlockState state) {
        // Guards against a block entity that has no level yet, because dropping needs one.
        if (level != null) {
            Containers.dropContents(level, pos, items);
        }
    }
}

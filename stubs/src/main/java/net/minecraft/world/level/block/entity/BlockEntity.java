// Stand-in for Minecraft's net.minecraft.world.level.block.entity.BlockEntity: the extra data of one block.
package net.minecraft.world.level.block.entity;

import org.jspecify.annotations.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.*;

public abstract class BlockEntity {
    private final BlockEntityType<?> type;
    protected final BlockPos worldPosition;
    private BlockState blockState;
    protected @Nullable Level level;
    private boolean removed;

    protected BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.worldPosition = pos.immutable();
        this.blockState = state;
    }

    public BlockEntityType<?> getType() { return type; }
    public BlockPos getBlockPos() { return worldPosition; }
    public BlockState getBlockState() { return blockState; }
    public void setBlockState(BlockState state) { blockState = state; }
    public @Nullable Level getLevel() { return level; }
    public void setLevel(Level level) { this.level = level; }
    /** Marks the data changed (nothing is saved by the stand-in). */
    public void setChanged() {}
    /** Reads and writes the block entity's own saved values (clone saves and loads them; worlds are not saved). */
    protected void loadAdditional(ValueInput input) {}
    protected void saveAdditional(ValueOutput output) {}
    public final CompoundTag saveCustomOnly() { CompoundTag tag = new CompoundTag(); saveAdditional(tag); return tag; }
    public final void loadCustomOnly(ValueInput input) { loadAdditional(input); }
    /** Before its block is replaced, a container drops its contents. */
    public void preRemoveSideEffects(BlockPos pos, BlockState state) { if (this instanceof Container container && level != null) Containers.dropContents(level, pos, container); }
    public boolean isRemoved() { return removed; }
    public void setRemoved() { removed = true; }
}

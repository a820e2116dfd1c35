// Stand-in for Minecraft's net.minecraft.world.level.block.state.BlockState: one state of a block.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.*;

public class BlockState {
    private final Block owner;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) {
        this.owner = owner;
        this.values = values;
    }


    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T getValue(Property<T> property) {
        Comparable<?> value = values.get(property);
        if (value == null) throw new IllegalArgumentException(owner + " has no property " + property);
        return (T) value;
    }

    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
        if (!values.containsKey(property) || !property.getPossibleValues().contains(value)) {
            throw new IllegalArgumentException("Cannot set " + property + " to " + value + " on " + owner);
        }
        Map<Property<?>, Comparable<?>> wanted = new HashMap<>(values);
        wanted.put(property, value);
        return owner.getStateDefinition().get(wanted);
    }

    public Block getBlock() { return owner; }
    public boolean is(Block block) { return owner == block; }
    public boolean is(TagKey<Block> tag) { return owner.builtInRegistryHolder().is(tag); }
    public boolean isAir() { return owner.isAir(); }
    public boolean canBeReplaced() { return owner.canBeReplaced(this); }
    public FluidState getFluidState() { return owner.getFluidState(this); }
    public boolean isRandomlyTicking() { return owner.isRandomlyTicking(this); }
    public boolean requiresCorrectToolForDrops() { return owner.properties.requiresCorrectToolForDrops; }
    public float getDestroySpeed(BlockGetter level, BlockPos pos) { return owner.getDestroySpeed(this); }
    public VoxelShape getShape(BlockGetter level, BlockPos pos) { return owner.getShape(this, level, pos, CollisionContext.empty()); }
    public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos) {
        return owner.getCollisionShape(this, level, pos, CollisionContext.empty());
    }
    public boolean isCollisionShapeFullBlock(BlockGetter level, BlockPos pos) { return getCollisionShape(level, pos).equals(Shapes.block()); }
    /**
     * Here this is collision on a non-air block, while Minecraft asks isSolid and exempts cobweb
     * and bamboo sapling.
     */
    public boolean blocksMotion() { return owner.hasCollision && !isAir(); }

    /**
     * Here a block is solid when it has collision, holds no fluid and cannot be replaced, while
     * Minecraft works this out from the size of the collision shape.
     */
    public boolean isSolid() {
        return owner.properties.forceSolidOn || blocksMotion() && getFluidState().isEmpty() && !owner.properties.replaceable;
    }

    public boolean isValidSpawn(BlockGetter level, BlockPos pos, EntityType<?> type) {
        return owner.properties.isValidSpawn.test(this, level, pos, type);
    }

    public boolean canSurvive(LevelReader level, BlockPos pos) { return owner.canSurvive(this, level, pos); }
    public void randomTick(ServerLevel level, BlockPos pos, RandomSource random) { owner.randomTick(this, level, pos, random); }
    public void tick(ServerLevel level, BlockPos pos, RandomSource random) { owner.tick(this, level, pos, random); }
    public void entityInside(Level level, BlockPos pos, Entity entity, InsideBlockEffectApplier effectApplier) { owner.entityInside(this, level, pos, entity, effectApplier); }
    public void onPlace(Level level, BlockPos pos, BlockState old, boolean moved) { owner.onPlace(this, level, pos, old, moved); }
    public void onRemove(Level level, BlockPos pos, BlockState now, boolean moved) { owner.onRemove(this, level, pos, now, moved); }

    public BlockState updateShape(LevelAccessor level, BlockPos pos, Direction direction, BlockPos neighborPos, BlockState neighbor) {
        return owner.updateShape(this, level, pos, direction, neighborPos, neighbor);
    }

    public InteractionResult useItemOn(ItemStack stack, Level level, Player player, InteractionHand hand, BlockHitResult hit) {
        return owner.useItemOn(stack, this, level, hit.getBlockPos(), player, hand, hit);
    }

    public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hit) {
        return owner.useWithoutItem(this, level, hit.getBlockPos(), player, hit);
    }

    @Override
    public String toString() { return owner + (values.isEmpty() ? "" : values.toString()); }
}

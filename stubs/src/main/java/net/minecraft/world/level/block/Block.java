// Stand-in for Minecraft's net.minecraft.world.level.block.Block: a kind of block, its states and hooks.
package net.minecraft.world.level.block;

import org.jspecify.annotations.Nullable;

import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.shapes.*;

public class Block extends BlockBehaviour implements ItemLike {
    public static final int UPDATE_CLIENTS = 2;
    public static final int UPDATE_INVISIBLE = 4;
    public static final int UPDATE_KNOWN_SHAPE = 16;
    public static final int UPDATE_ALL = 3;

    protected final StateDefinition<Block, BlockState> stateDefinition;
    private BlockState defaultBlockState;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        createBlockStateDefinition(builder);
        stateDefinition = builder.create(values -> new BlockState(this, values));
        defaultBlockState = stateDefinition.any();
    }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {}
    protected final void registerDefaultState(BlockState state) { defaultBlockState = state; }
    public final BlockState defaultBlockState() { return defaultBlockState; }
    public StateDefinition<Block, BlockState> getStateDefinition() { return stateDefinition; }
    public boolean isAir() { return false; }

    /** Client-side effects each frame; nothing is drawn by the stand-in. */
    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {}
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {}
    public void stepOn(Level level, BlockPos pos, BlockState state, Entity entity) {}
    public void fallOn(Level level, BlockState state, BlockPos pos, Entity entity, double fallDistance) {}
    public @Nullable BlockState getStateForPlacement(BlockPlaceContext context) { return defaultBlockState(); }

    /** Drops the stack as an item entity at the middle of the block. */
    public static void popResource(Level level, BlockPos pos, ItemStack stack) {
        // Drops at the exact centre, with no random offset and no check of the block-drops game
        // rule, unlike Minecraft.
        if (level.isClientSide() || stack.isEmpty()) return;
        net.minecraft.world.entity.item.ItemEntity item = new net.minecraft.world.entity.item.ItemEntity(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, stack);
        item.setDefaultPickUpDelay();
        level.addFreshEntity(item);
    }

    /** Drops what the block's loot table (blocks/<id>) gives for the state broken with the tool. */
    public static void dropResources(BlockState state, Level level, BlockPos pos, ItemStack tool) {
        // Unlike Minecraft, never calls spawnAfterBreak, so nothing beyond the loot items, such as
        // experience, is dropped.
        Identifier id = BuiltInRegistries.BLOCK.getKey(state.getBlock());
        LootTable.getRandomItems(Identifier.fromNamespaceAndPath(id.getNamespace(), "blocks/" + id.getPath()), state, tool, level.getRandom())
                .forEach(stack -> popResource(level, pos, stack));
    }

    @Override
    public Item asItem() { return BlockItem.BY_BLOCK.getOrDefault(this, Items.AIR); }

    @SuppressWarnings("unchecked")
    public Holder.Reference<Block> builtInRegistryHolder() {
        return (Holder.Reference<Block>) BuiltInRegistries.BLOCK.wrapAsHolder(this);
    }

    public String getDescriptionId() { return descriptionId; }

    /** A box in sixteenths of a block. */
    public static VoxelShape box(double x1, double y1, double z1, double x2, double y2, double z2) {
        return Shapes.box(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16);
    }

    /** A column centred in the block, width sixteenths wide, from minY to maxY. */
    public static VoxelShape column(double width, double minY, double maxY) {
        return box(8 - width / 2, minY, 8 - width / 2, 8 + width / 2, maxY, 8 + width / 2);
    }

    @Override
    public String toString() { return "Block{" + descriptionId + "}"; }
}

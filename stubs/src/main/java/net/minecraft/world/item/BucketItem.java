// Stand-in for Minecraft's net.minecraft.world.item.BucketItem: a bucket.
package net.minecraft.world.item;

import java.util.function.Supplier;
import net.minecraft.core.BlockPos;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.*;

public class BucketItem extends Item {
    private final Supplier<? extends Fluid> fluid;

    public BucketItem(Fluid content, Item.Properties properties) { this(() -> content, properties); }
    /** Minecraft Forge: the fluid is read when first needed, so it may be registered after the bucket. */
    public BucketItem(Supplier<? extends Fluid> content, Item.Properties properties) { super(properties); fluid = content; }
    public Fluid getFluid() { return fluid.get(); }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand), result;
        boolean empty = getFluid() == Fluids.EMPTY;
        Vec3 eye = player.getEyePosition();
        BlockHitResult hit = level.clip(new ClipContext(eye, eye.add(player.getLookAngle().scale(5.0)), ClipContext.Block.OUTLINE,
                empty ? ClipContext.Fluid.SOURCE_ONLY : ClipContext.Fluid.NONE, player));
        BlockPos pos = hit.getBlockPos();
        if (hit.getType() == HitResult.Type.MISS) return InteractionResult.PASS;
        if (empty) {
            FluidState source = level.getFluidState(pos);
            if (!source.isSource() || source.getType().getBucket() == Items.AIR) return InteractionResult.FAIL;
            result = new ItemStack(source.getType().getBucket());
            // This stub only sets the block to air; Minecraft drains through the block's
            // bucket-pickup hook, so waterlogged blocks can be emptied too.
            level.setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
        } else {
            if (!level.getBlockState(pos).canBeReplaced()) pos = pos.relative(hit.getDirection());
            if (!emptyContents(player, level, pos, hit)) return InteractionResult.FAIL;
            checkExtraContent(player, level, stack, pos);
            result = new ItemStack(Items.BUCKET);
        }
        if (player.hasInfiniteMaterials()) return InteractionResult.SUCCESS;
        stack.shrink(1);
        if (stack.isEmpty()) player.setItemInHand(hand, result);
        else if (!player.getInventory().add(result)) player.drop(result, false);
        return InteractionResult.SUCCESS;
    }

    public void checkExtraContent(Player player, Level level, ItemStack stack, BlockPos pos) {}

    /**
     * In this stub nothing evaporates in ultrawarm dimensions and no waterloggable block is
     * filled, unlike Minecraft; the target block must be replaceable.
     */
    public boolean emptyContents(Player player, Level level, BlockPos pos, BlockHitResult hit) {
        return getFluid() != Fluids.EMPTY && level.getBlockState(pos).canBeReplaced()
                && level.setBlock(pos, getFluid().defaultFluidState().createLegacyBlock(), Block.UPDATE_ALL);
    }
}

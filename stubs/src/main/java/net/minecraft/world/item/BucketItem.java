// Stand-in for Minecraft's net.minecraft.world.item.BucketItem (with Minecraft Forge's fluid-supplier constructor):
// picks up a source fluid into an empty bucket, or places a filled bucket's fluid.
package net.minecraft.world.item;

import java.util.function.Supplier;

import org.jspecify.annotations.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class BucketItem extends Item {
    private final Supplier<? extends Fluid> fluidSupplier;

    public BucketItem(Fluid content, Item.Properties properties) {
        this(() -> content, properties);
    }

    /** Minecraft Forge: the fluid is read when first needed, so it may be registered after the bucket. */
    public BucketItem(Supplier<? extends Fluid> content, Item.Properties properties) {
        super(properties);
        this.fluidSupplier = content;
    }

    public Fluid getFluid() {
        return fluidSupplier.get();
    }

    /** Aims where the player looks (up to five blocks): an empty bucket takes a source, a full one empties. */
    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        Fluid content = getFluid();
        Vec3 eye = player.getEyePosition();
        BlockHitResult hit = level.clip(new ClipContext(eye, eye.add(player.getLookAngle().scale(5.0)), ClipContext.Block.OUTLINE,
                content == Fluids.EMPTY ? ClipContext.Fluid.SOURCE_ONLY : ClipContext.Fluid.NONE, player));
        if (hit.getType() == HitResult.Type.MISS) return InteractionResult.PASS;
        BlockPos pos = hit.getBlockPos();
        if (content == Fluids.EMPTY) {
            FluidState fluid = level.getFluidState(pos);
            Item filled = fluid.getType().getBucket();
            if (!fluid.isSource() || filled == Items.AIR) return InteractionResult.FAIL;
            level.setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL | 8);
            level.playSound(null, pos, SoundEvents.BUCKET_FILL, SoundSource.BLOCKS, 1.0F, 1.0F);
            player.setItemInHand(hand, ItemUtils.createFilledResult(stack, player, new ItemStack(filled)));
            return InteractionResult.SUCCESS;
        }
        BlockPos target = level.getBlockState(pos).canBeReplaced() ? pos : pos.relative(hit.getDirection());
        if (!emptyContents(player, level, target, hit)) return InteractionResult.FAIL;
        checkExtraContent(player, level, stack, target);
        player.setItemInHand(hand, getEmptySuccessItem(stack, player));
        return InteractionResult.SUCCESS;
    }

    /** What the hand holds after emptying: an empty bucket, unless the player has infinite materials. */
    public static ItemStack getEmptySuccessItem(ItemStack stack, Player player) {
        return player.hasInfiniteMaterials() ? stack : new ItemStack(Items.BUCKET);
    }

    /** After the fluid is placed (a mob bucket lets its mob out here). */
    public void checkExtraContent(@Nullable Player player, Level level, ItemStack stack, BlockPos pos) {}

    /** Places this bucket's fluid at pos when the block there can be replaced. */
    public boolean emptyContents(@Nullable Player player, Level level, BlockPos pos, @Nullable BlockHitResult hit) {
        Fluid content = getFluid();
        BlockState there = level.getBlockState(pos);
        if (content == Fluids.EMPTY || !(there.isAir() || there.canBeReplaced())) return false;
        if (!level.isClientSide()) {
            level.setBlock(pos, content.defaultFluidState().createLegacyBlock(), Block.UPDATE_ALL | 8);
            level.playSound(null, pos, content == Fluids.LAVA ? SoundEvents.BUCKET_EMPTY_LAVA : SoundEvents.BUCKET_EMPTY,
                    SoundSource.BLOCKS, 1.0F, 1.0F);
        }
        return true;
    }
}

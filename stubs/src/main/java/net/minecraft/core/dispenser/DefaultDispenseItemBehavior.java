// Stand-in for Minecraft's net.minecraft.core.dispenser.DefaultDispenseItemBehavior: the default dispensing.
package net.minecraft.core.dispenser;

import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.DispenserBlock;

public class DefaultDispenseItemBehavior implements DispenseItemBehavior {
    @Override
    public final ItemStack dispense(BlockSource source, ItemStack stack) {
        ItemStack left = execute(source, stack);
        playSound(source);
        return left;
    }

    protected ItemStack execute(BlockSource source, ItemStack stack) {
        Direction facing = source.state().getValue(DispenserBlock.FACING);
        Position at = DispenserBlock.getDispensePosition(source);
        ItemEntity item = new ItemEntity(source.level(), at.x(), at.y() - 0.15, at.z(), stack.split(1));
        // The motion here is fixed, and no smoke animation is played; the real behaviour adds
        // random speed and spread, then plays the dispenser animation.
        item.setDeltaMovement(facing.getStepX() * 0.3, 0.2, facing.getStepZ() * 0.3);
        source.level().addFreshEntity(item);
        return stack;
    }

    protected void playSound(BlockSource source) {
        source.level().playSound(null, source.pos(), SoundEvents.DISPENSER_DISPENSE, SoundSource.BLOCKS, 1.0F, 1.0F);
    }
}

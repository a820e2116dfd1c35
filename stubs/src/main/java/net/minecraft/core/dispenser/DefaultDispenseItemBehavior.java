// Stand-in for Minecraft's net.minecraft.core.dispenser.DefaultDispenseItemBehavior: dispensing as execute, then a sound; by default one item is thrown out of the dispenser's face.
package net.minecraft.core.dispenser;

import net.minecraft.core.Direction;
import net.minecraft.core.Position;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DispenserBlock;

public class DefaultDispenseItemBehavior implements DispenseItemBehavior {
    @Override
    public final ItemStack dispense(BlockSource source, ItemStack stack) {
        ItemStack left = execute(source, stack);
        playSound(source);
        return left;
    }

    /** Does the dispensing; returns what is left of the stack. */
    protected ItemStack execute(BlockSource source, ItemStack stack) {
        Direction facing = source.state().getValue(DispenserBlock.FACING);
        Position at = DispenserBlock.getDispensePosition(source);
        ItemStack one = stack.split(1);
        spawnItem(source.level(), one, 6, facing, at);
        return stack;
    }

    /** Throws the item out along facing, a little spread. */
    public static void spawnItem(Level level, ItemStack stack, int speed, Direction facing, Position at) {
        ItemEntity item = new ItemEntity(level, at.x(), at.y() - (facing.getAxis() == Direction.Axis.Y ? 0.125 : 0.15625), at.z(), stack);
        double push = level.random.nextDouble() * 0.1 + 0.2;
        item.setDeltaMovement(facing.getStepX() * push + level.random.nextDouble() * 0.0172 * speed,
                0.2 + level.random.nextDouble() * 0.0172 * speed, facing.getStepZ() * push + level.random.nextDouble() * 0.0172 * speed);
        level.addFreshEntity(item);
    }

    protected void playSound(BlockSource source) {
        source.level().playSound(null, source.pos(), net.minecraft.sounds.SoundEvents.DISPENSER_DISPENSE,
                net.minecraft.sounds.SoundSource.BLOCKS, 1.0F, 1.0F);
    }
}

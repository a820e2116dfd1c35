/*
 * Hooks two projectile items into vanilla dispensers. register maps each item to a Shooter whose
 * flag picks a Frost Bolt or a Mire Glob. The default dispense flow then calls execute to spawn
 * and launch the projectile, and calls playSound in place of the usual click.
 */
package com.renradex.world;

import com.renradex.entity.projectile.FrostBolt;
import com.renradex.entity.projectile.MireGlob;
import com.renradex.registry.ModItems;

import net.minecraft.core.Direction;
import net.minecraft.core.Position;
import net.minecraft.core.dispenser.BlockSource;
import net.minecraft.core.dispenser.DefaultDispenseItemBehavior;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrowableItemProjectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.DispenserBlock;

/**
 * Lets dispensers shoot Frost Bolts and Mire Globs.
 */
public final class SiftDispenseBehaviors {
    private SiftDispenseBehaviors() {}

    /**
     * Each call puts an entry keyed by item into the dispenser behaviour map, so registering
     * either item again replaces its Shooter.
     */
    public static void register() {
        DispenserBlock.registerBehavior(ModItems.FROST_BOLT.get(), new Shooter(true));
        DispenserBlock.registerBehavior(ModItems.MIRE_GLOB.get(), new Shooter(false));
    }

    private static final class Shooter extends DefaultDispenseItemBehavior {
        private final boolean frost;

        Shooter(boolean frost) {
            this.frost = frost;
        }

        @Override
        protected ItemStack execute(BlockSource source, ItemStack stack) {
            ServerLevel level = source.level();
            // The facing supplies the unit launch direction, and getDispensePosition gives the
            // point just outside the dispenser's front face.
            Direction facing = source.state().getValue(DispenserBlock.FACING);
            Position spawn = DispenserBlock.getDispensePosition(source);

            // Only the flag decides the projectile type. For a north-facing dispenser the launch
            // vector below is (0, 0.05, -1), fired at speed 1.2 with spread 4.0.
            ThrowableItemProjectile projectile = frost
                    ? new FrostBolt(level, spawn.x(), spawn.y(), spawn.z(), null, 4.0f)
                    : new MireGlob(level, spawn.x(), spawn.y(), spawn.z());
            // Fired along the dispenser's facing, tilted slightly upward.
            projectile.shoot(facing.getStepX(), facing.getStepY() + 0.05, facing.getStepZ(), 1.2f, 4.0f);
            // The projectile only takes part in the world once it is added here; shoot has already
            // set its motion.
            level.addFreshEntity(projectile);
            // One item is used per shot, and the shrunk stack is returned so it stays in the
            // dispenser slot.
            stack.shrink(1);
            return stack;
        }

        /**
         * Replaces the default dispense click with BREEZE_SHOOT for frost and SLIME_JUMP
         * otherwise, both at pitch 1.3.
         */
        @Override
        protected void playSound(BlockSource source) {
            source.level().playSound(null, source.pos(),
                    frost ? SoundEvents.BREEZE_SHOOT : SoundEvents.SLIME_JUMP,
                    SoundSource.BLOCKS, 1.0f, 1.3f);
        }
    }
}

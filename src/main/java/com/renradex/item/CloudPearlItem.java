/*
 * Using the pearl launches the player straight up, clears the fall distance gathered so far, puts
 * the item on a 20-tick cooldown and uses up one pearl, all on whichever side runs it.
 */
package com.renradex.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * A pearl of condensed cloud that bursts under its user, launching them upward.
 */
public class CloudPearlItem extends Item {
    public CloudPearlItem(final Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult use(final Level level, final Player player, final InteractionHand hand) {
        final ItemStack stack = player.getItemInHand(hand);
        final Vec3 motion = player.getDeltaMovement();
        // The vertical speed is replaced, not added to, so a falling player is launched just as
        // high as a standing one, while horizontal motion is kept.
        player.setDeltaMovement(motion.x, 1.2, motion.z);
        player.resetFallDistance();
        player.getCooldowns().addCooldown(stack, 20);
        stack.consume(1, player);
        return InteractionResult.SUCCESS;
    }
}

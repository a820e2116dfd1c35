/*
 * A cow-like animal that trades an empty bucket for a Glimmer Milk bucket when an adult is used
 * with one. Every other interaction, and any bucket used on a baby, goes to the shared animal
 * handling for feeding and breeding.
 */
package com.renradex.entity;

import com.renradex.registry.ModItems;
import com.renradex.registry.ModTags;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/** The Glimmerhorn, a cow-like creature: an empty bucket milks an adult for Glimmer Milk. */
public class Glimmerhorn extends SiftAnimal {

    public Glimmerhorn(EntityType<? extends Glimmerhorn> type, Level level) {
        super(type, level, ModTags.Items.GLIMMERHORN_FOOD);
    }

    /**
     * Plain mob attributes with 12 health and 0.2 speed; the breeding and goal behaviour comes
     * from the parent.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
            .add(Attributes.MAX_HEALTH, 12.0)
            .add(Attributes.MOVEMENT_SPEED, 0.2);
    }

    @Override
    protected InteractionResult mobInteract(Player player, InteractionHand hand) {
        // Only an empty bucket on an adult is handled here; a baby or any other item falls
        // through, so food still breeds it.
        if (!player.getItemInHand(hand).is(Items.BUCKET) || isBaby()) {
            return super.mobInteract(player, hand);
        }
        playSound(SoundEvents.BUCKET_FILL, 1.0F, 1.0F);
        // The helper uses up one bucket and hands the milk back, into the hand, the inventory, or
        // dropped at the player's feet.
        fill(player, hand, new ItemStack(ModItems.GLIMMER_MILK_BUCKET.get()));
        return InteractionResult.SUCCESS;
    }
}

// Stand-in for Minecraft's net.minecraft.world.item.component.Consumable: how an item is eaten or drunk, and what
// eating it does.
package net.minecraft.world.item.component;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.consume_effects.ConsumeEffect;
import net.minecraft.world.level.Level;

/** @param consumeSeconds how long the item is used before it is consumed; {@code drink} tells drinks from food. */
public record Consumable(float consumeSeconds, boolean drink, List<ConsumeEffect> onConsumeEffects) {
    public static final float DEFAULT_CONSUME_SECONDS = 1.6F;

    public static Builder builder() {
        return new Builder();
    }

    public int consumeTicks() {
        return (int) (consumeSeconds * 20.0F);
    }

    /** Starts using the item, or consumes it at once when it takes no time. */
    public InteractionResult startConsuming(LivingEntity entity, ItemStack stack, InteractionHand hand) {
        FoodProperties food = stack.get(DataComponents.FOOD);
        if (food != null && entity instanceof Player player && !player.canEat(food.canAlwaysEat())) {
            return InteractionResult.FAIL;
        }
        if (consumeTicks() > 0) {
            entity.startUsingItem(hand);
            return InteractionResult.CONSUME;
        }
        entity.setItemInHand(hand, onConsume(entity.level(), entity, stack));
        return InteractionResult.CONSUME;
    }

    /** Eats one of the stack: its food feeds a player, its effects apply, and the stack shrinks by one. */
    public ItemStack onConsume(Level level, LivingEntity entity, ItemStack stack) {
        if (!level.isClientSide()) {
            FoodProperties food = stack.get(DataComponents.FOOD);
            if (food != null) food.onConsume(level, entity, stack);
            for (ConsumeEffect effect : onConsumeEffects) effect.apply(level, stack, entity);
        }
        stack.consume(1, entity);
        return stack;
    }

    public static final class Builder {
        private float consumeSeconds = DEFAULT_CONSUME_SECONDS;
        private boolean drink;
        private final List<ConsumeEffect> effects = new ArrayList<>();

        public Builder consumeSeconds(float seconds) {
            consumeSeconds = seconds;
            return this;
        }

        public Builder drink() {
            drink = true;
            return this;
        }

        public Builder onConsume(ConsumeEffect effect) {
            effects.add(effect);
            return this;
        }

        public Consumable build() {
            return new Consumable(consumeSeconds, drink, List.copyOf(effects));
        }
    }
}

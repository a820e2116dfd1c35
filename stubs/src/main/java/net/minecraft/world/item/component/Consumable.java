// Stand-in for Minecraft's net.minecraft.world.item.component.Consumable: an item that is eaten or drunk.
package net.minecraft.world.item.component;

import java.util.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.consume_effects.ConsumeEffect;
import net.minecraft.world.level.Level;

/** Eating takes 32 ticks (Item.getUseDuration). */
public record Consumable(List<ConsumeEffect> onConsumeEffects) {
    /**
     * Only the effect list is kept, unlike vanilla's Consumable, which also holds the consume
     * time, animation, sound and whether particles show.
     */
    public InteractionResult startConsuming(LivingEntity entity, ItemStack stack, InteractionHand hand) {
        FoodProperties food = stack.get(DataComponents.FOOD);
        if (food != null && entity instanceof Player p && !p.canEat(food.canAlwaysEat())) return InteractionResult.FAIL;
        entity.startUsingItem(hand);
        return InteractionResult.CONSUME;
    }

    public void onConsume(Level level, LivingEntity entity, ItemStack stack) {
        FoodProperties food = stack.get(DataComponents.FOOD);
        if (food != null && entity instanceof Player p) p.getFoodData().eat(food.nutrition(), food.saturation());
        for (ConsumeEffect effect : onConsumeEffects) effect.apply(level, stack, entity);
        stack.consume(1, entity);
    }

    public static final class Builder {
        private final List<ConsumeEffect> effects = new ArrayList<>();
        public Builder onConsume(ConsumeEffect effect) { effects.add(effect); return this; }
        public Consumable build() { return new Consumable(List.copyOf(effects)); }
    }
}

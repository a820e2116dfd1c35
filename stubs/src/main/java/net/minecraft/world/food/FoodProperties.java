// Stand-in for Minecraft's net.minecraft.world.food.FoodProperties: how much eating an item feeds.
package net.minecraft.world.food;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** @param saturation the saturation gained (nutrition x modifier x 2, as the game computes it). */
public record FoodProperties(int nutrition, float saturation, boolean canAlwaysEat) {
    /** Feeds a player who eats this; other eaters gain nothing from food values. */
    public void onConsume(Level level, LivingEntity entity, ItemStack stack) {
        if (entity instanceof Player player) player.getFoodData().eat(nutrition, saturation);
    }

    public static final class Builder {
        private int nutrition;
        private float saturationModifier;
        private boolean canAlwaysEat;

        public Builder nutrition(int value) {
            nutrition = value;
            return this;
        }

        public Builder saturationModifier(float value) {
            saturationModifier = value;
            return this;
        }

        public Builder alwaysEdible() {
            canAlwaysEat = true;
            return this;
        }

        public FoodProperties build() {
            return new FoodProperties(nutrition, nutrition * saturationModifier * 2.0F, canAlwaysEat);
        }
    }
}

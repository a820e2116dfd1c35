// Stand-in for Minecraft's net.minecraft.world.food.FoodData: a player's hunger and saturation.
package net.minecraft.world.food;

public class FoodData {
    public static final int MAX_FOOD = 20;

    private int foodLevel = MAX_FOOD;
    private float saturationLevel = 5.0F;

    public void eat(int nutrition, float saturation) {
        foodLevel = Math.min(MAX_FOOD, foodLevel + nutrition);
        saturationLevel = Math.min(foodLevel, saturationLevel + saturation);
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int value) {
        foodLevel = Math.max(0, Math.min(MAX_FOOD, value));
    }

    public float getSaturationLevel() {
        return saturationLevel;
    }

    public boolean needsFood() {
        return foodLevel < MAX_FOOD;
    }
}

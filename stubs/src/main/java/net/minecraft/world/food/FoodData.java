// Stand-in for Minecraft's net.minecraft.world.food.FoodData: a player's hunger.
package net.minecraft.world.food;

/**
 * Has no exhaustion or tick in this stub, so hunger never falls, unlike Minecraft.
 */
public class FoodData {
    private int foodLevel = 20;
    private float saturation = 5.0F;
    public void eat(int nutrition, float gain) { foodLevel = Math.min(20, foodLevel + nutrition); saturation = Math.min(foodLevel, saturation + gain); }
    public int getFoodLevel() { return foodLevel; }
    public float getSaturationLevel() { return saturation; }
    public boolean needsFood() { return foodLevel < 20; }
}

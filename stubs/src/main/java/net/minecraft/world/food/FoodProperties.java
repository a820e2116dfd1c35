// Stand-in for Minecraft's net.minecraft.world.food.FoodProperties: food values.
package net.minecraft.world.food;

/** @param saturation the saturation gained (nutrition x modifier x 2). */
public record FoodProperties(int nutrition, float saturation, boolean canAlwaysEat) {
    public static final class Builder {
        private int nutrition;
        private float modifier;
        private boolean always;
        public Builder nutrition(int v) { nutrition = v; return this; }
        public Builder saturationModifier(float v) { modifier = v; return this; }
        public Builder alwaysEdible() { always = true; return this; }
        public FoodProperties build() { return new FoodProperties(nutrition, nutrition * modifier * 2.0F, always); }
    }
}

// Stand-in for Minecraft's net.minecraft.world.item.component.Consumables: ways to eat and drink.
package net.minecraft.world.item.component;

public final class Consumables {
    public static final Consumable DEFAULT_FOOD = defaultFood().build();
    public static Consumable.Builder defaultFood() { return new Consumable.Builder(); }
    public static Consumable.Builder defaultDrink() { return new Consumable.Builder(); }
    private Consumables() {}
}

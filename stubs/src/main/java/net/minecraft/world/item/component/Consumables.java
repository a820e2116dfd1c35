// Stand-in for Minecraft's net.minecraft.world.item.component.Consumables: the usual ways to eat and drink.
package net.minecraft.world.item.component;

public final class Consumables {
    public static final Consumable DEFAULT_FOOD = defaultFood().build();
    public static final Consumable DEFAULT_DRINK = defaultDrink().build();

    public static Consumable.Builder defaultFood() {
        return Consumable.builder().consumeSeconds(Consumable.DEFAULT_CONSUME_SECONDS);
    }

    public static Consumable.Builder defaultDrink() {
        return Consumable.builder().consumeSeconds(Consumable.DEFAULT_CONSUME_SECONDS).drink();
    }

    private Consumables() {}
}

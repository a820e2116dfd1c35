// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.providers.number.ints.ContextIntProviders: the int providers of composting (how many levels an item adds to a composter: one, with the item's chance).
package net.minecraft.world.level.storage.loot.providers.number.ints;

import net.minecraft.util.RandomSource;

public final class ContextIntProviders {
    public static final ContextIntProviders COMPOSTABLE_LOW = new ContextIntProviders(0.3F);
    public static final ContextIntProviders COMPOSTABLE_LOW_MEDIUM = new ContextIntProviders(0.5F);
    public static final ContextIntProviders COMPOSTABLE_MEDIUM = new ContextIntProviders(0.65F);
    public static final ContextIntProviders COMPOSTABLE_MEDIUM_HIGH = new ContextIntProviders(0.85F);

    private final float chance;

    private ContextIntProviders(float chance) {
        this.chance = chance;
    }

    public int getInt(RandomSource random) {
        return random.nextFloat() < chance ? 1 : 0;
    }
}

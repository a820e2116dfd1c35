// Stand-in for Minecraft's net.minecraft.world.item.ItemCooldowns: the items a player must wait to use again.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    private record Cooldown(int start, int end) {}

    private final Map<Item, Cooldown> cooldowns = new HashMap<>();
    private int tickCount;

    /** Puts the stack's item on cooldown for {@code ticks}. */
    public void addCooldown(ItemStack stack, int ticks) {
        if (ticks > 0) cooldowns.put(stack.getItem(), new Cooldown(tickCount, tickCount + ticks));
        else cooldowns.remove(stack.getItem());
    }

    public boolean isOnCooldown(ItemStack stack) {
        return getCooldownPercent(stack, 0.0f) > 0.0f;
    }

    /** The share of the stack's cooldown still to run (0 when none). */
    public float getCooldownPercent(ItemStack stack, float partialTick) {
        Cooldown cooldown = cooldowns.get(stack.getItem());
        if (cooldown == null) return 0.0f;
        float left = cooldown.end - (tickCount + partialTick);
        return Math.max(0.0f, left / (cooldown.end - cooldown.start));
    }

    public void tick() {
        ++tickCount;
        cooldowns.values().removeIf(cooldown -> cooldown.end <= tickCount);
    }
}

// Stand-in for Minecraft Forge's net.minecraftforge.event.entity.living.LivingHealEvent: cancellable healing.
package net.minecraftforge.event.entity.living;

import net.minecraftforge.eventbus.api.bus.CancellableEventBus;

/**
 * Unlike Forge's, listeners cannot change the amount.
 */
public record LivingHealEvent(net.minecraft.world.entity.LivingEntity getEntity, float getAmount) {
    public static final CancellableEventBus<LivingHealEvent> BUS = new CancellableEventBus<>();
}

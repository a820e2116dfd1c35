// Stand-in for Minecraft Forge's net.minecraftforge.event.entity.living.LivingFallEvent: cancellable fall damage.
package net.minecraftforge.event.entity.living;

import net.minecraftforge.eventbus.api.bus.CancellableEventBus;

/**
 * Unlike Forge's, listeners cannot change distance or damage multiplier.
 */
public record LivingFallEvent(net.minecraft.world.entity.LivingEntity getEntity, double getDistance, float getDamageMultiplier) {
    public static final CancellableEventBus<LivingFallEvent> BUS = new CancellableEventBus<>();
}

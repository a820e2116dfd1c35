// Stand-in for Minecraft Forge's net.minecraftforge.event.entity.living.LivingFallEvent: a living entity lands after
// a fall; a listener returning true cancels the fall damage. Posted by LivingEntity.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.bus.CancellableEventBus;

public final class LivingFallEvent extends LivingEvent {
    public static final CancellableEventBus<LivingFallEvent> BUS = CancellableEventBus.create(LivingFallEvent.class);
    private final double distance;
    private final float damageMultiplier;

    public LivingFallEvent(LivingEntity entity, double distance, float damageMultiplier) {
        super(entity);
        this.distance = distance;
        this.damageMultiplier = damageMultiplier;
    }

    public double getDistance() {
        return distance;
    }

    public float getDamageMultiplier() {
        return damageMultiplier;
    }
}

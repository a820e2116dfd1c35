// Stand-in for Minecraft Forge's net.minecraftforge.event.entity.living.LivingHealEvent: a living entity is about to
// heal; a listener returning true cancels the healing. Posted by LivingEntity.heal.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.bus.CancellableEventBus;

public final class LivingHealEvent extends LivingEvent {
    public static final CancellableEventBus<LivingHealEvent> BUS = CancellableEventBus.create(LivingHealEvent.class);
    private final float amount;

    public LivingHealEvent(LivingEntity entity, float amount) {
        super(entity);
        this.amount = amount;
    }

    public float getAmount() {
        return amount;
    }
}

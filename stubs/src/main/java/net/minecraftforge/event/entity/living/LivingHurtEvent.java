// Stand-in for Minecraft Forge's net.minecraftforge.event.entity.living.LivingHurtEvent: a living entity is about to
// take damage (after armor is chosen); listeners may change the amount. Posted by LivingEntity.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.bus.EventBus;

public final class LivingHurtEvent extends LivingEvent {
    public static final EventBus<LivingHurtEvent> BUS = EventBus.create(LivingHurtEvent.class);
    private final DamageSource source;
    private float amount;

    public LivingHurtEvent(LivingEntity entity, DamageSource source, float amount) {
        super(entity);
        this.source = source;
        this.amount = amount;
    }

    public DamageSource getSource() {
        return source;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }
}

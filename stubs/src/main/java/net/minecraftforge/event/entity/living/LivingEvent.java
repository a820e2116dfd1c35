// Stand-in for Minecraft Forge's net.minecraftforge.event.entity.living.LivingEvent: a game-bus event about a living entity.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEvent {
    private final LivingEntity entity;

    protected LivingEvent(LivingEntity entity) {
        this.entity = entity;
    }

    public LivingEntity getEntity() {
        return entity;
    }
}

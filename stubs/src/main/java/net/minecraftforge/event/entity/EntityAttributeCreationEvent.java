// Stand-in for Minecraft Forge's net.minecraftforge.event.entity.EntityAttributeCreationEvent: attributes per entity type.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraftforge.eventbus.api.bus.*;

public final class EntityAttributeCreationEvent {
    public static EventBus<EntityAttributeCreationEvent> getBus(BusGroup modBus) {
        return modBus.bus(EntityAttributeCreationEvent.class);
    }

    /**
     * No duplicate check here; Forge throws for a type that already has attributes.
     */
    public void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) {
        DefaultAttributes.put(type, supplier);
    }
}

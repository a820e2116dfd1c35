// Stand-in for Minecraft Forge's net.minecraftforge.event.entity.EntityAttributeCreationEvent: the mod-bus event in
// which mods give their living entity types their attributes (kept in DefaultAttributes).
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.eventbus.api.bus.EventBus;

public final class EntityAttributeCreationEvent {
    public static EventBus<EntityAttributeCreationEvent> getBus(BusGroup modBus) {
        return modBus.bus(EntityAttributeCreationEvent.class);
    }

    /** Gives the type its attributes; a type may be given them only once. */
    public void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) {
        if (DefaultAttributes.hasSupplier(type)) {
            throw new IllegalStateException("Duplicate attribute registration for entity type " + type);
        }
        DefaultAttributes.put(type, supplier);
    }
}

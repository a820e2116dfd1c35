// Stand-in for Forge EventBus' net.minecraftforge.eventbus.api.bus.BusGroup: one mod's own buses, one per event type.
package net.minecraftforge.eventbus.api.bus;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class BusGroup {
    private final String name;
    private final Map<Class<?>, EventBus<?>> buses = new ConcurrentHashMap<>();

    public BusGroup(String name) {
        this.name = name;
    }

    @SuppressWarnings("unchecked")
    public <E> EventBus<E> bus(Class<E> type) {
        return (EventBus<E>) buses.computeIfAbsent(type, t -> new EventBus<>());
    }

    /** Posts to this group's bus for the event's own class. */
    @SuppressWarnings("unchecked")
    public <E> boolean post(E event) {
        return bus((Class<E>) event.getClass()).post(event);
    }

    public String name() {
        return name;
    }
}

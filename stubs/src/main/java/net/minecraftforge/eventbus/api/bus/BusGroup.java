// Stand-in for Forge EventBus' net.minecraftforge.eventbus.api.bus.BusGroup: one mod's own buses, one per event type.
package net.minecraftforge.eventbus.api.bus;

public final class BusGroup {
    private final java.util.Map<Class<?>, EventBus<?>> buses = new java.util.concurrent.ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public <E> EventBus<E> bus(Class<E> type) { return (EventBus<E>) buses.computeIfAbsent(type, t -> new EventBus<>()); }
}

// Stand-in for Forge EventBus' net.minecraftforge.eventbus.api.bus.EventBus: the listeners of one event type.
package net.minecraftforge.eventbus.api.bus;

import java.util.function.*;

public class EventBus<E> {
    protected final java.util.List<Predicate<E>> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    public void addListener(Consumer<E> listener) {
        listeners.add(event -> {
            listener.accept(event);
            return false;
        });
    }

    /** Hands the event to every listener in turn; true when one of them cancelled it (no later one sees it). */
    public boolean post(E event) {
        for (Predicate<E> listener : listeners) if (listener.test(event)) return true;
        return false;
    }
}

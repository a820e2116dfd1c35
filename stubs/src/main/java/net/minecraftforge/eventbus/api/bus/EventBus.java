// Stand-in for Forge EventBus' net.minecraftforge.eventbus.api.bus.EventBus: listeners of one event type.
package net.minecraftforge.eventbus.api.bus;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.listener.EventListener;

public class EventBus<E> {
    protected final List<EventListener> listeners = new CopyOnWriteArrayList<>();

    public static <E> EventBus<E> create(Class<E> type) {
        return new EventBus<>();
    }

    @SuppressWarnings("unchecked")
    public EventListener addListener(Consumer<E> listener) {
        return add(new EventListener(e -> {
            listener.accept((E) e);
            return false;
        }));
    }

    protected EventListener add(EventListener listener) {
        listeners.add(listener);
        return listener;
    }

    /** Hands the event to every listener in turn; true when one of them cancelled it. */
    public boolean post(E event) {
        for (EventListener listener : listeners) {
            if (listener.handler().test(event)) return true;
        }
        return false;
    }
}

// Stand-in for Forge EventBus' net.minecraftforge.eventbus.api.bus.CancellableEventBus: a listener returning
// true cancels the event, and no later listener sees it.
package net.minecraftforge.eventbus.api.bus;

import java.util.function.Predicate;

import net.minecraftforge.eventbus.api.listener.EventListener;

public final class CancellableEventBus<E> extends EventBus<E> {
    public static <E> CancellableEventBus<E> create(Class<E> type) {
        return new CancellableEventBus<>();
    }

    @SuppressWarnings("unchecked")
    public EventListener addListener(Predicate<E> listener) {
        return add(new EventListener(e -> listener.test((E) e)));
    }
}

// Stand-in for Forge EventBus' net.minecraftforge.eventbus.api.bus.CancellableEventBus: a listener may cancel.
package net.minecraftforge.eventbus.api.bus;

public final class CancellableEventBus<E> extends EventBus<E> {
    public void addListener(java.util.function.Predicate<E> listener) { listeners.add(listener); }
}

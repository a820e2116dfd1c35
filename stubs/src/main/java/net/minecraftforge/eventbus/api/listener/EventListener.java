// Stand-in for Forge EventBus' net.minecraftforge.eventbus.api.listener.EventListener: a registered listener.
package net.minecraftforge.eventbus.api.listener;

import java.util.function.Predicate;

/** Returns true when it cancels the event. */
public record EventListener(Predicate<Object> handler) {}

// Stand-in for Minecraft's net.minecraft.world.level.block.state.StateDefinition: the states of a block.
package net.minecraft.world.level.block.state;

import java.util.*;
import java.util.function.Function;

import net.minecraft.world.level.block.state.properties.Property;

public final class StateDefinition<O, S> {
    private final Map<String, Property<?>> properties;
    private final Function<Map<Property<?>, Comparable<?>>, S> factory;
    private final Map<Map<Property<?>, Comparable<?>>, S> states = new HashMap<>();

    private StateDefinition(Map<String, Property<?>> properties, Function<Map<Property<?>, Comparable<?>>, S> factory) {
        this.properties = properties;
        this.factory = factory;
    }

    /** The state with each property at its first value. */
    public S any() {
        Map<Property<?>, Comparable<?>> values = new HashMap<>();
        properties.values().forEach(p -> values.put(p, p.getPossibleValues().getFirst()));
        return get(values);
    }

    public Property<?> getProperty(String name) { return properties.get(name); }

    /** The state holding exactly these values of this owner's properties. */
    S get(Map<Property<?>, Comparable<?>> values) { return states.computeIfAbsent(Map.copyOf(values), factory); }

    public static final class Builder<O, S> {
        private final Map<String, Property<?>> properties = new LinkedHashMap<>();

        public Builder(O owner) {}

        public Builder<O, S> add(Property<?>... added) {
            // A repeated name silently overwrites here, while Minecraft's builder throws on a
            // duplicate property.
            for (Property<?> property : added) properties.put(property.getName(), property);
            return this;
        }

        public StateDefinition<O, S> create(Function<Map<Property<?>, Comparable<?>>, S> factory) {
            // States are made lazily on first request, not all up front as in Minecraft.
            return new StateDefinition<>(properties, factory);
        }
    }
}

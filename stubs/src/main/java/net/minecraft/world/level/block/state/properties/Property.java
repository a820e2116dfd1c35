// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.Property: a block state property.
package net.minecraft.world.level.block.state.properties;

import java.util.*;

/**
 * Properties compare by identity here, while Minecraft's compare by name and type, so alike ones
 * made apart are equal there.
 */
public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final List<T> values;

    protected Property(String name, List<T> values) {
        this.name = name;
        this.values = values;
    }

    public String getName() { return name; }
    public List<T> getPossibleValues() { return values; }

    /** The value written as text ("true", "5", "north"). */
    public Optional<T> getValue(String text) {
        return values.stream().filter(v -> (v instanceof Enum<?> e ? e.name().toLowerCase(Locale.ROOT) : v.toString()).equals(text)).findFirst();
    }

    @Override
    public String toString() { return name; }
}

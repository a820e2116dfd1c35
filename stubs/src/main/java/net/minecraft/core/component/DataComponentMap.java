// Stand-in for Minecraft's net.minecraft.core.component.DataComponentMap: item data values.
package net.minecraft.core.component;

import java.util.*;


/**
 * Unlike the real DataComponentMap, an interface with no setter, this class is mutable: set with
 * null removes the entry and returns the old value.
 */
public final class DataComponentMap {
    final Map<DataComponentType<?>, Object> values;
    public DataComponentMap() { this(new LinkedHashMap<>()); }
    private DataComponentMap(Map<DataComponentType<?>, Object> values) { this.values = values; }
    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) { return (T) values.get(type); }
    public <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) { T v = get(type); return v != null ? v : fallback; }
    public boolean has(DataComponentType<?> type) { return values.containsKey(type); }
    @SuppressWarnings("unchecked")
    public <T> T set(DataComponentType<T> type, T value) { return (T) (value == null ? values.remove(type) : values.put(type, value)); }
    public DataComponentMap copy() { return new DataComponentMap(new LinkedHashMap<>(values)); }
    @Override public boolean equals(Object o) { return o instanceof DataComponentMap m && values.equals(m.values); }
    @Override public int hashCode() { return values.hashCode(); }
    @Override public String toString() { return values.toString(); }
}

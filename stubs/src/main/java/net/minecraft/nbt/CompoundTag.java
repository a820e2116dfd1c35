// Stand-in for Minecraft's net.minecraft.nbt.CompoundTag: named numbers, flags and lists kept in a map.
package net.minecraft.nbt;

import java.util.*;

import net.minecraft.world.level.storage.*;

public final class CompoundTag implements ValueInput, ValueOutput {
    private final Map<String, Object> values = new HashMap<>();

    public void putInt(String key, int value) { values.put(key, value); }
    public void putBoolean(String key, boolean value) { values.put(key, value); }
    public int getIntOr(String key, int fallback) { return values.get(key) instanceof Integer i ? i : fallback; }
    public boolean getBooleanOr(String key, boolean fallback) { return values.get(key) instanceof Boolean b ? b : fallback; }
    @Override public <T> List<T> list(String key) { List<T> list = new ArrayList<>(); values.put(key, list); return list; }
    @SuppressWarnings("unchecked") @Override public <T> List<T> listOrEmpty(String key) { return values.get(key) instanceof List<?> list ? (List<T>) list : List.of(); }
    public boolean isEmpty() { return values.isEmpty(); }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        // The copy shares each stored list with this tag; the real CompoundTag.copy copies its
        // nested tags deeply.
        copy.values.putAll(values);
        return copy;
    }

    @Override public boolean equals(Object o) { return o instanceof CompoundTag t && t.values.equals(values); }
    @Override public int hashCode() { return values.hashCode(); }
    @Override public String toString() { return values.toString(); }
}

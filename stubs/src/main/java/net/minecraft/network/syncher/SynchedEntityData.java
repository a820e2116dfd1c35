// Stand-in for Minecraft's net.minecraft.network.syncher.SynchedEntityData: an entity's synced values (one process: just kept).
package net.minecraft.network.syncher;

import java.util.*;

public final class SynchedEntityData {
    private static int nextId;
    private final Map<EntityDataAccessor<?>, Object> values;

    private SynchedEntityData(Map<EntityDataAccessor<?>, Object> values) { this.values = values; }

    /**
     * The owner is ignored, and one counter numbers ids for all classes; the real defineId numbers
     * ids along each entity class hierarchy.
     */
    public static synchronized <T> EntityDataAccessor<T> defineId(Class<?> owner, EntityDataSerializer<T> serializer) { return new EntityDataAccessor<>(nextId++); }

    @SuppressWarnings("unchecked")
    public <T> T get(EntityDataAccessor<T> accessor) {
        if (!values.containsKey(accessor)) throw new IllegalArgumentException("Undefined synced value " + accessor.id());
        return (T) values.get(accessor);
    }

    public <T> void set(EntityDataAccessor<T> accessor, T value) {
        get(accessor);
        values.put(accessor, value);
    }

    /** The client's copy takes the values of the server's entity. */
    public void assignValues(SynchedEntityData from) { values.putAll(from.values); }

    public static final class Builder {
        private final Map<EntityDataAccessor<?>, Object> values = new HashMap<>();

        public <T> Builder define(EntityDataAccessor<T> accessor, T value) { values.put(accessor, value); return this; }

        public SynchedEntityData build() { return new SynchedEntityData(values); }
    }
}

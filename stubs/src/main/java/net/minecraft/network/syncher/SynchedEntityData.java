// Stand-in for Minecraft's net.minecraft.network.syncher.SynchedEntityData: an entity's synced values. Client and
// server share one process, so "synced" means stored here and read back by either side.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SynchedEntityData {
    private static final Map<Class<?>, Integer> NEXT_ID = new HashMap<>();

    private final SyncedDataHolder owner;
    private final Map<EntityDataAccessor<?>, Object> values;
    private boolean dirty;

    private SynchedEntityData(SyncedDataHolder owner, Map<EntityDataAccessor<?>, Object> values) {
        this.owner = owner;
        this.values = values;
    }

    /** A new key for the class; ids continue those of its superclasses, as the host numbers them. */
    public static synchronized <T> EntityDataAccessor<T> defineId(Class<? extends SyncedDataHolder> type, EntityDataSerializer<T> serializer) {
        int id = 0;
        for (Class<?> c = type.getSuperclass(); c != null; c = c.getSuperclass()) {
            Integer next = NEXT_ID.get(c);
            if (next != null) {
                id = next;
                break;
            }
        }
        id = Math.max(id, NEXT_ID.getOrDefault(type, id));
        NEXT_ID.put(type, id + 1);
        return serializer.createAccessor(id);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(EntityDataAccessor<T> accessor) {
        if (!values.containsKey(accessor)) throw new IllegalArgumentException("Unknown data accessor " + accessor.id() + " for " + owner);
        return (T) values.get(accessor);
    }

    public <T> void set(EntityDataAccessor<T> accessor, T value) {
        Object old = get(accessor);
        if (!java.util.Objects.equals(old, value)) {
            values.put(accessor, accessor.serializer().copy(value));
            dirty = true;
            owner.onSyncedDataUpdated(accessor);
        }
    }

    public boolean hasItem(EntityDataAccessor<?> accessor) {
        return values.containsKey(accessor);
    }

    /** True when a value changed since the last call. */
    public boolean isDirty() {
        boolean was = dirty;
        dirty = false;
        return was;
    }

    /** Collects the values an entity defines, with their starting values. */
    public static final class Builder {
        private final SyncedDataHolder owner;
        private final Map<EntityDataAccessor<?>, Object> values = new LinkedHashMap<>();

        public Builder(SyncedDataHolder owner) {
            this.owner = owner;
        }

        public <T> Builder define(EntityDataAccessor<T> accessor, T value) {
            if (values.containsKey(accessor)) throw new IllegalArgumentException("Duplicate id value for " + accessor.id());
            values.put(accessor, value);
            return this;
        }

        public SynchedEntityData build() {
            return new SynchedEntityData(owner, values);
        }
    }
}

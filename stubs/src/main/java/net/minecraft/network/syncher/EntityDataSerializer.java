// Stand-in for Minecraft's net.minecraft.network.syncher.EntityDataSerializer: how a synced value is copied
// (client and server share one process, so nothing is encoded).
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
    T copy(T value);

    default EntityDataAccessor<T> createAccessor(int id) {
        return new EntityDataAccessor<>(id, this);
    }
}

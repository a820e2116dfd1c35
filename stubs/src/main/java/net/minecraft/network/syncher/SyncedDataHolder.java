// Stand-in for Minecraft's net.minecraft.network.syncher.SyncedDataHolder: what owns a SynchedEntityData.
package net.minecraft.network.syncher;

public interface SyncedDataHolder {
    /** Called after a synced value changed. */
    void onSyncedDataUpdated(EntityDataAccessor<?> accessor);
}

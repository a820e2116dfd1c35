// Stand-in for Minecraft's net.minecraft.network.syncher.EntityDataAccessor: the key of one synced entity value.
package net.minecraft.network.syncher;

/**
 * Only the id here; Minecraft's accessor also holds its serializer.
 */
public record EntityDataAccessor<T>(int id) {}

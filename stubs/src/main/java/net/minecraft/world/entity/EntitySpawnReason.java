// Stand-in for Minecraft's net.minecraft.world.entity.EntitySpawnReason: why an entity is being created.
package net.minecraft.world.entity;

public enum EntitySpawnReason { NATURAL, CHUNK_GENERATION, SPAWNER, BREEDING, MOB_SUMMONED, TRIGGERED, BUCKET, SPAWN_ITEM_USE, COMMAND, LOAD }

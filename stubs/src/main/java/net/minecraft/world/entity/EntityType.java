// Stand-in for Minecraft's net.minecraft.world.entity.EntityType: a kind of entity and how to make one.
package net.minecraft.world.entity;

public final class EntityType<T extends Entity> {
    private EntityType() {}
}

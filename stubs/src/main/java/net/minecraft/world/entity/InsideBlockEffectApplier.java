// Stand-in for Minecraft's net.minecraft.world.entity.InsideBlockEffectApplier: what the blocks an entity is inside apply to it (the stand-in queues nothing).
package net.minecraft.world.entity;

public interface InsideBlockEffectApplier {
    InsideBlockEffectApplier NOOP = new InsideBlockEffectApplier() {};
}

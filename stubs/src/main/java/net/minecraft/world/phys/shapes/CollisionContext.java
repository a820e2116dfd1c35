// Stand-in for Minecraft's net.minecraft.world.phys.shapes.CollisionContext: who is asking for a block's shape.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
    static CollisionContext empty() { return Empty.INSTANCE; }

    enum Empty implements CollisionContext {
        INSTANCE
    }
}

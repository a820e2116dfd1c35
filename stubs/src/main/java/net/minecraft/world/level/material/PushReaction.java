// Stand-in for Minecraft's net.minecraft.world.level.material.PushReaction: how a piston treats a block.
package net.minecraft.world.level.material;

public enum PushReaction {
    NORMAL,
    DESTROY,
    BLOCK,
    IGNORE,
    PUSH_ONLY,
    POPPED,
    IMMOVEABLE
}

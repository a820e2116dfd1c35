// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.WallSide: how a wall reaches toward one side.
package net.minecraft.world.level.block.state.properties;

public enum WallSide {
    NONE, LOW, TALL
}

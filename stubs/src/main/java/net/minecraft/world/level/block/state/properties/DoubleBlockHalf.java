// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.DoubleBlockHalf: a half of a tall block.
package net.minecraft.world.level.block.state.properties;

public enum DoubleBlockHalf { LOWER, UPPER }

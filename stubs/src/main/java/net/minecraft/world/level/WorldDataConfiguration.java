// Stand-in for Minecraft's net.minecraft.world.level.WorldDataConfiguration: the data packs of a world.
package net.minecraft.world.level;

public enum WorldDataConfiguration { DEFAULT }

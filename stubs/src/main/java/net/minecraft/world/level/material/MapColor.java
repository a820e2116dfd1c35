// Stand-in for Minecraft's net.minecraft.world.level.material.MapColor: a map colour.
package net.minecraft.world.level.material;

public enum MapColor {
    PLANT, SNOW, ICE, METAL, COLOR_ORANGE, COLOR_MAGENTA, COLOR_LIGHT_BLUE, COLOR_LIGHT_GREEN, COLOR_PINK, COLOR_LIGHT_GRAY,
    COLOR_CYAN, COLOR_PURPLE, COLOR_RED, COLOR_BLACK, TERRACOTTA_PINK, TERRACOTTA_RED, TERRACOTTA_BLACK, WARPED_STEM
}

// Stand-in for Minecraft's net.minecraft.world.level.block.BonemealSource: what applies bone meal to a block.
package net.minecraft.world.level.block;

public enum BonemealSource {
    ITEM,
    DISPENSER
}

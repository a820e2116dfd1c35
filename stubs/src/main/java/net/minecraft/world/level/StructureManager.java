// Stand-in for Minecraft's net.minecraft.world.level.StructureManager: handed to structures being placed.
package net.minecraft.world.level;

public class StructureManager {}

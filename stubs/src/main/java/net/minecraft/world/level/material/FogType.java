// Stand-in for Minecraft's net.minecraft.world.level.material.FogType: what the camera is in.
package net.minecraft.world.level.material;

public enum FogType { ATMOSPHERIC, NONE }

// Stand-in for Minecraft's net.minecraft.world.phys.Vec2: a float pair (a rotation: x pitch, y yaw).
package net.minecraft.world.phys;

public record Vec2(float x, float y) {}

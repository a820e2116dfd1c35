// Stand-in for Minecraft's net.minecraft.util.ColorRGBA: a packed colour value.
package net.minecraft.util;

public record ColorRGBA(int rgba) {}

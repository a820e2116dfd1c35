// Stand-in for Minecraft's net.minecraft.client.Minecraft: the game client.
package net.minecraft.client;

public class Minecraft {}

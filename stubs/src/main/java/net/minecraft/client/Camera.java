// Stand-in for Minecraft's net.minecraft.client.Camera: the client's point of view.
package net.minecraft.client;

public class Camera {}

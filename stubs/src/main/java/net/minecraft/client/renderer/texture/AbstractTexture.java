// Stand-in for Minecraft's net.minecraft.client.renderer.texture.AbstractTexture: a loaded texture (no pixels).
package net.minecraft.client.renderer.texture;

public record AbstractTexture(Object getTextureView, Object getSampler) {}

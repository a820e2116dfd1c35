// Stand-in for Minecraft's net.minecraft.client.renderer.LevelTargetBundle: the frame graph's handles on the level's targets.
package net.minecraft.client.renderer;

public final class LevelTargetBundle {
    public com.mojang.blaze3d.pipeline.RenderTarget main;

    public LevelTargetBundle(com.mojang.blaze3d.pipeline.RenderTarget main) { this.main = main; }
}

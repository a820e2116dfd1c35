// Stand-in for Minecraft's net.minecraft.client.renderer.state.level.LevelRenderState: what a frame draws of the level.
package net.minecraft.client.renderer.state.level;

public class LevelRenderState {
    public final CameraRenderState cameraRenderState = new CameraRenderState();
    public final SkyRenderState skyRenderState = new SkyRenderState();
    public long gameTime;
    public float worldPartialTicks;
}

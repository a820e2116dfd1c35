// Stand-in for Minecraft's net.minecraft.client.renderer.state.level.CameraEntityRenderState: the camera entity's frame state.
package net.minecraft.client.renderer.state.level;

public class CameraEntityRenderState {
    public boolean doesMobEffectBlockSky;
}

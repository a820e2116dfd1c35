// Stand-in for Minecraft's net.minecraft.client.renderer.state.level.CameraRenderState: the camera's frame state.
package net.minecraft.client.renderer.state.level;

import net.minecraft.world.level.material.FogType;

public class CameraRenderState {
    public final CameraEntityRenderState entityRenderState = new CameraEntityRenderState();
    public FogType fogType = FogType.ATMOSPHERIC;
}

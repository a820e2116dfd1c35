// Stand-in for Minecraft's net.minecraft.client.renderer.SkyRenderer: draws the sun and moon on the sky pass.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.renderpearl.api.commands.RenderPass;

public class SkyRenderer {
    /**
     * No stars are drawn here, although the game draws them together with the sun and moon.
     */
    public void renderSunMoonAndStars(RenderPass pass, net.minecraft.client.renderer.state.level.SkyRenderState state) {
        renderSun(pass, state.rainBrightness, new PoseStack());
        renderMoon(pass, state.moonPhase, state.rainBrightness, new PoseStack());
    }

    private void renderSun(RenderPass pass, float reddenFactor, PoseStack poseStack) { pass.pushDebugGroup(() -> "Sun"); pass.drawIndexed(6, 1, 0, 0, 0); }
    private void renderMoon(RenderPass pass, net.minecraft.world.level.MoonPhase phase, float reddenFactor, PoseStack poseStack) { pass.pushDebugGroup(() -> "Moon"); pass.drawIndexed(6, 1, 0, 4 + phase.index() * 4, 0); }
}

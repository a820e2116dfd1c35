// Stand-in for Minecraft's net.minecraft.client.renderer.state.level.SkyRenderState: the sky's frame state.
package net.minecraft.client.renderer.state.level;

import net.minecraft.world.level.MoonPhase;

public class SkyRenderState {
    public float rainBrightness = 1, starBrightness;
    public MoonPhase moonPhase = MoonPhase.FULL_MOON;
}

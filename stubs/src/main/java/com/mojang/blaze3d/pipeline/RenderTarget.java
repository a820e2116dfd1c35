// Stand-in for Mojang's com.mojang.blaze3d.pipeline.RenderTarget: a colour and depth texture pair drawn into.
package com.mojang.blaze3d.pipeline;

public final class RenderTarget {
    /**
     * Fixed strings here, not the GPU texture views the game returns.
     */
    public Object getColorTextureView() { return "color"; }
    public Object getDepthTextureView() { return "depth"; }
}

// Stand-in for Minecraft's net.minecraft.client.renderer.RenderPipelines: the game's own pipelines.
package net.minecraft.client.renderer;

import com.mojang.renderpearl.api.pipeline.RenderPipeline;
import net.minecraft.resources.Identifier;

/**
 * Each pipeline holds only its id and lacks the game's shader setup.
 */
public final class RenderPipelines {
    public static final RenderPipeline.Snippet GLOBALS_SNIPPET = new RenderPipeline.Snippet("globals");
    public static final RenderPipeline CELESTIAL = new RenderPipeline(Identifier.withDefaultNamespace("pipeline/celestial")),
            GUI_TEXTURED = new RenderPipeline(Identifier.withDefaultNamespace("pipeline/gui_textured"));
}

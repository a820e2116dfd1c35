// Stand-in for Minecraft's net.minecraft.client.renderer.rendertype.RenderTypes: the entity render types.
package net.minecraft.client.renderer.rendertype;

import net.minecraft.resources.Identifier;

/**
 * Each call makes a bare name-and-texture record, without the game's draw state.
 */
public final class RenderTypes {
    public static RenderType entityCutout(Identifier texture) { return new RenderType("entity_cutout", texture); }
    public static RenderType entityTranslucent(Identifier texture) { return new RenderType("entity_translucent", texture); }
    public static RenderType entityTranslucentEmissive(Identifier texture) { return new RenderType("entity_translucent_emissive", texture); }
    public static RenderType eyes(Identifier texture) { return new RenderType("eyes", texture); }
}

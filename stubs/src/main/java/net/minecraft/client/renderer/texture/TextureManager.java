// Stand-in for Minecraft's net.minecraft.client.renderer.texture.TextureManager: the textures loaded so far, by id.
package net.minecraft.client.renderer.texture;

import java.util.*;

import net.minecraft.resources.Identifier;

public class TextureManager {
    public final Map<Identifier, AbstractTexture> textures = new LinkedHashMap<>();

    public AbstractTexture getTexture(Identifier id) { return textures.computeIfAbsent(id, i -> new AbstractTexture(i, "linear")); }
}

// Stand-in for Minecraft's net.minecraft.client.resources.model.sprite.Material: a texture of an atlas.
package net.minecraft.client.resources.model.sprite;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.Identifier;

public record Material(Identifier texture) {
    /** A material placed on its atlas. */
    public record Baked(TextureAtlasSprite sprite) {}
}

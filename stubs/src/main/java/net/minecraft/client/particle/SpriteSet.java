// Stand-in for Minecraft's net.minecraft.client.particle.SpriteSet: the sprites of a particle type.
package net.minecraft.client.particle;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.RandomSource;

@FunctionalInterface
public interface SpriteSet {
    TextureAtlasSprite get(RandomSource random);
}

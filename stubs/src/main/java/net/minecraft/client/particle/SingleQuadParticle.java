// Stand-in for Minecraft's net.minecraft.client.particle.SingleQuadParticle: a particle drawn as one camera-facing sprite quad.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

/**
 * Holds a sprite and a size but, unlike the game's class, draws nothing.
 */
public abstract class SingleQuadParticle extends Particle {
    public enum Layer { OPAQUE, TRANSLUCENT }

    protected final TextureAtlasSprite sprite;
    public float quadSize = 0.1F * (random.nextFloat() * 0.5F + 0.5F) * 2.0F;

    protected SingleQuadParticle(ClientLevel level, double x, double y, double z, TextureAtlasSprite sprite) {
        super(level, x, y, z);
        this.sprite = sprite;
    }

    protected abstract Layer getLayer();
}

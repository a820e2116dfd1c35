// Stand-in for Minecraft's net.minecraft.client.particle.SimpleAnimatedParticle: a plain sprite particle.
package net.minecraft.client.particle;

public class SimpleAnimatedParticle extends SingleQuadParticle {
    SimpleAnimatedParticle(net.minecraft.client.multiplayer.ClientLevel level, double x, double y, double z, double xa, double ya, double za,
                           SpriteSet sprites, int lifetime, float gravity) {
        // Keeps one random sprite, while the game steps through the set by age.
        super(level, x, y, z, sprites.get(level.random));
        this.lifetime = lifetime;
        this.gravity = gravity;
        xd = xa;
        yd = ya;
        zd = za;
    }

    @Override protected Layer getLayer() { return Layer.TRANSLUCENT; }
}

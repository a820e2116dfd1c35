// Stand-in for Minecraft's net.minecraft.client.particle.Particle: a client-side particle that moves and ages each tick.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public abstract class Particle {
    protected final net.minecraft.util.RandomSource random = net.minecraft.util.RandomSource.create();
    public double x, y, z, xd, yd, zd;
    public int age, lifetime = 4 + random.nextInt(36);
    public float gravity, friction = 0.98F, alpha = 1, rCol = 1, gCol = 1, bCol = 1;
    protected boolean hasPhysics = true, removed;

    protected Particle(ClientLevel level, double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void setColor(float r, float g, float b) { rCol = r; gCol = g; bCol = b; }
    /**
     * This stub always returns 0, while the game reads the light at the particle's position.
     */
    public int getLightCoords(float partialTick) { return 0; }
    public boolean isAlive() { return !removed; }

    public void tick() {
        removed |= age++ >= lifetime;
        yd -= 0.04 * gravity;
        x += xd *= friction;
        y += yd *= friction;
        z += zd *= friction;
    }
}

/*
 * Defines a drifting grain particle and the provider that creates it with a random sprite from its
 * sprite set. The constructor rolls lifetime, size, sway phase and colour once, and starts the
 * grain invisible. Each tick then recomputes alpha and size from age over lifetime and nudges the
 * velocity sideways, so the animation comes from age rather than from values stored between ticks.
 */
package com.renradex.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SingleQuadParticle;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;

/**
 * A small, fully lit grain in one of a few pastel colours that drifts,
 * twinkles and fades in and out.
 */
public class SiftGrainParticle extends SingleQuadParticle {
  /** Pastel colours a grain can be. */
  private static final float[][] COLORS = {
      {1.0F, 0.84F, 0.94F}, {0.72F, 1.0F, 0.95F}, {1.0F, 1.0F, 1.0F},
      {1.0F, 0.95F, 0.7F}, {0.78F, 0.68F, 1.0F}};

  /**
   * Size rolled at spawn; tick scales it between 0.4 and 1.0 times for the twinkle.
   */
  private final float baseSize;
  /**
   * A random offset from 0 to 2π, so grains spawned together do not twinkle or sway in step.
   */
  private final float swayPhase;

  protected SiftGrainParticle(ClientLevel level, double x, double y, double z,
                              double xa, double ya, double za,
                              SpriteSet sprites, RandomSource random) {
    super(level, x, y, z, sprites.get(random));
    // 40 to 79 ticks.
    this.lifetime = 40 + random.nextInt(40);
    // No collision with blocks; only gravity and friction shape the path.
    this.hasPhysics = false;
    this.gravity = 0.012F;
    this.friction = 0.94F;
    this.xd = xa;
    this.yd = ya;
    this.zd = za;
    this.baseSize = 0.05F + random.nextFloat() * 0.06F;
    this.quadSize = baseSize;
    this.swayPhase = random.nextFloat() * Mth.TWO_PI;
    float[] c = COLORS[random.nextInt(COLORS.length)];
    this.setColor(c[0], c[1], c[2]);
    // Starts transparent, and the first tick fades it in.
    this.alpha = 0.0F;
  }

  @Override
  protected Layer getLayer() {
    // Translucent so that the fading alpha is blended.
    return Layer.TRANSLUCENT;
  }

  @Override
  public int getLightCoords(float partialTick) {
    // Packed full block and sky light, so the surroundings do not darken the grain.
    return 0xF000F0;
  }

  @Override
  public void tick() {
    super.tick();
    // fade in fast, fade out slow; twinkle by sizing.
    float life = (float) this.age / this.lifetime;
    // Alpha rises six times as fast as life and falls at 2.5 times. With lifetime 60, age 5 gives
    // 0.5; alpha is full from a sixth of the life and starts fading at 60 percent.
    this.alpha = Mth.clamp(Math.min(life * 6.0F, (1.0F - life) * 2.5F),
        0.0F, 1.0F);
    this.quadSize = baseSize * (0.7F + 0.3F
        * Mth.sin(this.age * 0.9F + this.swayPhase));
    // a gentle sideways drift over the fall.
    this.xd += Mth.sin(this.age * 0.25F + this.swayPhase) * 0.004F;
    // These nudges come after super.tick, so they act on the next tick's movement.
    this.zd += Mth.cos(this.age * 0.25F + this.swayPhase) * 0.004F;
  }

  public static class Provider implements ParticleProvider<SimpleParticleType> {
    private final SpriteSet sprites;

    public Provider(SpriteSet sprites) {
      this.sprites = sprites;
    }

    @Override
    public Particle createParticle(SimpleParticleType options, ClientLevel level,
                                   double x, double y, double z,
                                   double xa, double ya, double za,
                                   RandomSource random) {
      return new SiftGrainParticle(
          level, x, y, z, xa, ya, za, sprites, random);
    }
  }
}

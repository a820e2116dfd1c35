/*
 * Supplies the client look of shimmerwater and prismagma: their textures, shimmerwater's
 * position-dependent tint, prismagma's fog colour, and baked fluid models that tie the textures
 * and tint to the source and flowing fluids. For the in-world tint, the level returns a blended
 * value from PRISM_RESOLVER, which marks biomes with the prismatic water colour. That value, with
 * the biome water colour, goes to shimmer. shimmer swirls the water hue by position and, by that
 * weight, blends towards a rainbow built from distances to jittered points in 40-block cells.
 * registerResolvers and registerModels are event handlers that give the resolver and the models to
 * the client.
 */
package com.renradex.client;

import com.renradex.RenraDex;
import com.renradex.fluid.SiftFluidType;
import com.renradex.registry.ModFluids;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.color.block.BlockTintSource;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.BiomeColors;
import net.minecraft.client.renderer.block.BlockAndTintGetter;
import net.minecraft.client.renderer.block.FluidModel;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;
import net.minecraft.world.level.ColorResolver;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;

import org.joml.Vector3f;

/**
 * Client side of The Sift's fluids: textures, tints and fluid models for
 * shimmerwater and prismagma.
 */
public final class SiftFluidClient {
  private SiftFluidClient() {}

  /** Client extensions for one fluid, keyed off its shared type. */
  public static IClientFluidTypeExtensions extensions(SiftFluidType.Kind kind) {
    // Any kind other than SHIMMERWATER gets the prismagma extensions, and each call makes a new
    // instance.
    return kind == SiftFluidType.Kind.SHIMMERWATER
        ? new Shimmerwater() : new Prismagma();
  }

  /**
   * Water colour that marks a prismatic biome; PRISM_HUE is derived from the same three channels.
   */
  private static final int PRISMATIC_WATER = 0xD68CF0;

  /**
   * Shimmerwater's tint: a constant colour out of world, and in world the
   * biome water colour run through {@link #shimmer}.
   */
  public static final BlockTintSource SHIMMER_TINT = new BlockTintSource() {
    @Override
    public int color(BlockState state) {
      // Fixed opaque colour, the same value as Shimmerwater's tint colour.
      return 0xFF7FE6E0;
    }

    @Override
    public int colorInWorld(BlockState state, BlockAndTintGetter level,
                            BlockPos pos) {
      // Smoothstep the resolver's blended red channel into a 0..1 weight.
      float prism = ((level.getBlockTint(pos, PRISM_RESOLVER) >> 16) & 0xff)
          / 255.0F;
      // Smoothstep sharpens the border: a red of 64 gives 0.251, which becomes about 0.157.
      prism = prism * prism * (3.0F - 2.0F * prism);
      return shimmer(BiomeColors.getAverageWaterColor(level, pos), prism,
          pos.getX(), pos.getZ());
    }
  };

  /** White in biomes whose water colour is the prismatic one, black
   *  elsewhere; blending across biomes gives a soft border. */
  public static final ColorResolver PRISM_RESOLVER =
      (biome, x, z) -> (biome.getWaterColor() & 0xFFFFFF) == PRISMATIC_WATER
          ? 0xFFFFFF : 0;

  /** Registers {@link #PRISM_RESOLVER} with the client's colour handlers. */
  public static void registerResolvers(
      RegisterColorHandlersEvent.ColorResolvers event) {
    event.register(PRISM_RESOLVER);
  }

  /** The shimmer colour: the base colour's hue swirled by position, blended
   *  by {@code prism} towards a cell-based rainbow around the prismatic hue. */
  static int shimmer(int base, float prism, int x, int z) {
    // The channels become 0 to 1 floats, and any alpha byte in base is ignored.
    float r = ((base >> 16) & 0xff) / 255.0F;
    float g = ((base >> 8) & 0xff) / 255.0F;
    float b = (base & 0xff) / 255.0F;
    float[] hsv = rgbToHsv(r, g, b);
    // Two half-weight sine waves give a swirl between -1 and 1, which moves the hue by at most
    // 0.05 either way.
    float swirl = Mth.sin(x * 0.11F + z * 0.05F) * 0.5F
        + Mth.sin(z * 0.13F - x * 0.04F + 1.7F) * 0.5F;
    int plain = Mth.hsvToRgb(wrap(hsv[0] + swirl * 0.05F), hsv[1], hsv[2]);
    // With no prism weight, the cell search is skipped and the opaque swirled colour is returned.
    if (prism <= 0.0F) {
      return 0xFF000000 | plain;
    }
    // One hashed, jittered point per cell; sum falloffs over the 3x3
    // neighbourhood of cells.
    final int cell = 40;
    // floorDiv keeps cells aligned for negative coordinates: x -1 falls in cell -1, not cell 0.
    int cx = Math.floorDiv(x, cell);
    int cz = Math.floorDiv(z, cell);
    float sum = 0.0F;
    for (int ox = -1; ox <= 1; ox++) {
      for (int oz = -1; oz <= 1; oz++) {
        // By operator precedence this is the product sum XOR the constant. The hash depends only
        // on the cell, so neighbouring blocks agree on the same points.
        long h = (cx + ox) * 341873128712L + (cz + oz) * 132897987541L
            ^ 0x5DEECE66DL;
        // h & 15 and (h >> 4) & 15 are 0 to 15 even for a negative h, so each point sits 12 to 27
        // blocks into its 40-block cell.
        float px = (cx + ox) * cell + 12 + (h & 15);
        float pz = (cz + oz) * cell + 12 + ((h >> 4) & 15);
        // Each point adds exp(-distance / 3), so the nearest point dominates the sum.
        sum += (float) Math.exp(
            -Mth.sqrt((x - px) * (x - px) + (z - pz) * (z - pz)) / 3.0F);
      }
    }
    // Smooth minimum of the distances to the nearby points.
    float dist = -3.0F * (float) Math.log(sum);
    // Because the sum is at least the nearest point's term, dist never exceeds the nearest
    // distance. The hue is PRISM_HUE on a point and goes once round the wheel per 14 blocks of
    // dist.
    int rainbow = Mth.hsvToRgb(wrap(PRISM_HUE + dist / 14.0F), 0.55F, 0.95F);
    if (prism >= 1.0F) {
      return 0xFF000000 | rainbow;
    }
    // Between the two extremes, each channel is blended by prism and the alpha byte is added back.
    return 0xFF000000 | lerpRgb(prism, plain, rainbow);
  }

  /**
   * The hue of the prismatic water colour, about 0.79: D6 8C F0 peaks in blue, which gives sector
   * 4.74 of 6. It is declared after SHIMMER_TINT but read only when shimmer runs, after the class
   * has initialised.
   */
  private static final float PRISM_HUE = rgbToHsv(
      0xD6 / 255.0F, 0x8C / 255.0F, 0xF0 / 255.0F)[0];

  /**
   * Java's % keeps the sign of the dividend, so a negative hue is shifted up: -0.03 becomes 0.97.
   */
  private static float wrap(float hue) {
    hue %= 1.0F;
    return hue < 0.0F ? hue + 1.0F : hue;
  }

  /**
   * Blends two 0xRRGGBB colours channel by channel, with rounding. The result has no alpha, so
   * callers OR in 0xFF000000.
   */
  private static int lerpRgb(float t, int a, int b) {
    int r = Math.round(Mth.lerp(t, (a >> 16) & 0xff, (b >> 16) & 0xff));
    int g = Math.round(Mth.lerp(t, (a >> 8) & 0xff, (b >> 8) & 0xff));
    int bl = Math.round(Mth.lerp(t, a & 0xff, b & 0xff));
    return (r << 16) | (g << 8) | bl;
  }

  /**
   * Converts 0 to 1 RGB into {hue, saturation, value}, each 0 to 1, using the six-sector hue
   * formula. Greys, whose spread is under 1e-5, get hue 0, and black gets saturation 0.
   */
  private static float[] rgbToHsv(float r, float g, float b) {
    float max = Math.max(r, Math.max(g, b));
    float min = Math.min(r, Math.min(g, b));
    float d = max - min;
    float h;
    if (d < 1.0e-5F) {
      h = 0.0F;
    } else if (max == r) {
      // When red is the maximum the sector can be negative; the check after the division by 6
      // lifts it back into 0 to 1.
      h = ((g - b) / d) % 6.0F;
    } else if (max == g) {
      h = (b - r) / d + 2.0F;
    } else {
      h = (r - g) / d + 4.0F;
    }
    h /= 6.0F;
    if (h < 0.0F) {
      h += 1.0F;
    }
    return new float[] {h, max == 0.0F ? 0.0F : d / max, max};
  }

  /**
   * Shimmerwater's textures: the still sprite doubles as the overlay texture, and the vanilla
   * underwater texture serves as the camera overlay.
   */
  private static final class Shimmerwater implements IClientFluidTypeExtensions {
    private static final Identifier STILL =
        RenraDex.id("block/shimmerwater_still");
    private static final Identifier FLOW =
        RenraDex.id("block/shimmerwater_flow");
    private static final Identifier UNDERWATER =
        Identifier.withDefaultNamespace("textures/misc/underwater.png");

    @Override public Identifier getStillTexture() { return STILL; }
    @Override public Identifier getFlowingTexture() { return FLOW; }
    @Override public Identifier getOverlayTexture() { return STILL; }
    @Override
    public Identifier getRenderOverlayTexture(Minecraft minecraft) {
      return UNDERWATER;
    }
    @Override
    public int getTintColor() { return 0xFF7FE6E0; }
  }

  /**
   * Bakes one model per fluid and registers it for both the source and the flowing variant.
   * Shimmerwater gets an overlay sprite and SHIMMER_TINT; prismagma passes null for both.
   */
  public static void registerModels(ModelEvent.BakeFluidModels event) {
    FluidModel shimmerModel = new FluidModel.Unbaked(
        new Material(Shimmerwater.STILL), new Material(Shimmerwater.FLOW),
        new Material(Shimmerwater.STILL), SHIMMER_TINT)
            .bake(event.materials(), () -> "Shimmerwater");
    event.register(ModFluids.SHIMMERWATER.get(), shimmerModel);
    event.register(ModFluids.FLOWING_SHIMMERWATER.get(), shimmerModel);
    FluidModel prismaModel = new FluidModel.Unbaked(
        new Material(Prismagma.STILL), new Material(Prismagma.FLOW),
        null, null).bake(event.materials(), () -> "Prismagma");
    event.register(ModFluids.PRISMAGMA.get(), prismaModel);
    event.register(ModFluids.FLOWING_PRISMAGMA.get(), prismaModel);
  }

  /**
   * Prismagma's textures and fog; it overrides neither the overlay textures nor the tint colour.
   */
  private static final class Prismagma implements IClientFluidTypeExtensions {
    private static final Identifier STILL =
        RenraDex.id("block/prismagma_still");
    private static final Identifier FLOW =
        RenraDex.id("block/prismagma_flow");

    @Override public Identifier getStillTexture() { return STILL; }
    @Override public Identifier getFlowingTexture() { return FLOW; }
    // A fixed purple fog while the camera is inside prismagma.
    @Override
    public Vector3f modifyFogColor(Camera camera, float partialTick,
                                   ClientLevel level, int renderDistance,
                                   float darkenWorldAmount, Vector3f fluidFogColor) {
      // A new vector on each call, ignoring the camera, the level and the incoming fog colour.
      return new Vector3f(0.55F, 0.12F, 0.62F);
    }
  }
}

/*
 * Draws The Sift's sun, phased moon and glimmer moon on the sky render pass from one shared GPU
 * vertex buffer of nine textured quads. preload must run first: it loads the three textures and
 * builds that buffer, and until it has, draw skips every body. Each render call turns the current
 * pose into a model-view matrix lifted HEIGHT units above the viewer and scaled to the body's
 * size. It then issues one indexed quad draw, choosing the quad by its base vertex. ready combines
 * the preload flag with the dimension check from active.
 */
package com.renradex.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.ByteBufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.MeshData;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.mojang.renderpearl.api.buffers.GpuBuffer;
import com.mojang.renderpearl.api.buffers.GpuBufferSlice;
import com.mojang.renderpearl.api.commands.RenderPass;
import com.mojang.renderpearl.api.pipeline.PrimitiveTopology;
import com.renradex.RenraDex;
import com.renradex.world.ModWorldKeys;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.client.renderer.texture.AbstractTexture;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.MoonPhase;

import org.joml.Matrix4f;
import org.joml.Matrix4fStack;
import org.joml.Vector4f;
import org.jspecify.annotations.Nullable;

/**
 * The Sift's own sky bodies: a sun, a phased moon and a small glimmer moon,
 * drawn with the celestial pipeline on the sky render pass.
 */
public final class SiftCelestials {

  private static final Identifier SUN =
      RenraDex.id("textures/environment/sift_sun.png");
  private static final Identifier SIEVE_MOON =
      RenraDex.id("textures/environment/sieve_moon_phases.png");
  private static final Identifier GLIMMER_MOON =
      RenraDex.id("textures/environment/glimmer_moon.png");

  // Distance of the celestial quads above the viewer.
  private static final float HEIGHT = 100.0F;
  private static final float SUN_SIZE = 40.0F;
  private static final float MOON_SIZE = 22.0F;
  private static final float GLIMMER_MOON_SIZE = 6.0F;

  /**
   * Shared mesh from buildQuads; it is null until preload runs, and draw returns early while it
   * is.
   */
  private static @Nullable GpuBuffer quads;
  /**
   * Set by preload and never cleared here, so after the first preload, ready depends only on the
   * current dimension.
   */
  private static boolean texturesReady;

  private SiftCelestials() {}

  /** True while the client level is The Sift. */
  public static boolean active() {
    Minecraft mc = Minecraft.getInstance();
    return mc.level != null && mc.level.dimension() == ModWorldKeys.THE_SIFT;
  }

  /**
   * Loads the sky textures and builds the shared quad mesh once.
   */
  static void preload() {
    TextureManager textures = Minecraft.getInstance().getTextureManager();
    // getTexture loads and registers a texture on its first request, so these calls load the sky
    // textures ahead of the first draw.
    textures.getTexture(SUN);
    textures.getTexture(SIEVE_MOON);
    textures.getTexture(GLIMMER_MOON);
    // The mesh is built only once, even if preload runs again; the textures are requested again
    // each time.
    if (quads == null) {
      quads = buildQuads();
    }
    texturesReady = true;
  }

  /** True once assets are loaded and it is The Sift. */
  public static boolean ready() {
    return texturesReady && active();
  }

  /** Renders the sun on the sky pass. */
  public static void renderSun(RenderPass pass, float rainBrightness,
                               PoseStack poseStack) {
    // Base vertex 0 selects the full-texture quad, which is vertices 0 to 3.
    draw(pass, "The Sift sun", SUN,
        transform(poseStack, SUN_SIZE), rainBrightness, 0);
  }

  /** Renders the phased moon (base vertex 4 + phase * 4) plus the glimmer moon. */
  public static void renderMoon(RenderPass pass, MoonPhase phase,
                                float rainBrightness, PoseStack poseStack) {
    // Each phase owns four vertices after the shared quad. Phase index 3 gives base vertex 16, the
    // quad built for loop phase 3, whose cell spans u 0.75 to 1.0 and v 0 to 0.5.
    draw(pass, "The Sift moon", SIEVE_MOON,
        transform(poseStack, MOON_SIZE), rainBrightness, 4 + phase.index() * 4);
    // The tilt is pushed and popped, so the caller's pose is unchanged when this method returns.
    poseStack.pushPose();
    // A fixed tilt places the glimmer moon beside the main moon.
    poseStack.rotateDegrees(Axis.XP, -24.0F);
    poseStack.rotateDegrees(Axis.ZP, 11.0F);
    // The glimmer moon reuses the full-texture quad at base vertex 0, with its own texture.
    draw(pass, "The Sift glimmer moon", GLIMMER_MOON,
        transform(poseStack, GLIMMER_MOON_SIZE), rainBrightness, 0);
    poseStack.popPose();
  }

  /**
   * Builds the model-view for one body: the global model-view stack times the pose, lifted HEIGHT
   * along Y and scaled in X and Z only. The quads lie flat at y 0 and span -1 to 1, so SUN_SIZE 40
   * gives an 80-unit square. The stack is pushed and popped around this work and the result is
   * copied, leaving the global stack as it was.
   */
  private static Matrix4f transform(PoseStack poseStack, float size) {
    Matrix4fStack mv = RenderSystem.getModelViewStack();
    mv.pushMatrix();
    mv.mul(poseStack.last().pose());
    mv.translate(0.0F, HEIGHT, 0.0F);
    mv.scale(size, 1.0F, size);
    Matrix4f result = new Matrix4f(mv);
    mv.popMatrix();
    return result;
  }

  /**
   * Issues one textured quad draw from the shared mesh. The colour multiplier is white, with
   * rainBrightness as its alpha, so rain fades the body.
   */
  private static void draw(RenderPass pass, String label, Identifier texture,
                           Matrix4f modelView, float rainBrightness,
                           int baseVertex) {
    if (quads == null) {
      return;
    }
    AbstractTexture tex = Minecraft.getInstance().getTextureManager()
        .getTexture(texture);
    GpuBufferSlice transforms = RenderSystem.getDynamicUniforms()
        .writeTransform(modelView,
            new Vector4f(1.0F, 1.0F, 1.0F, rainBrightness));
    // The sequential quad index buffer turns each four vertices into two triangles, six indices
    // per quad.
    RenderSystem.AutoStorageIndexBuffer indices =
        RenderSystem.getSequentialBuffer(PrimitiveTopology.QUADS);

    pass.pushDebugGroup(() -> label);
    pass.setPipeline(RenderSystem.getCompiledPipeline(
        RenderPipelines.CELESTIAL));
    RenderSystem.bindDefaultUniforms(pass);
    pass.setUniform("DynamicTransforms", transforms);
    pass.setUniform("Sampler0", tex.getTextureView(), tex.getSampler());
    pass.setVertexBuffer(0, quads.slice());
    pass.setIndexBuffer(indices.getBuffer(6), indices.type());
    // Six indices from index 0, offset by baseVertex, draw exactly one quad of the mesh.
    pass.drawIndexed(6, 1, 0, baseVertex, 0);
    pass.popDebugGroup();
  }

  /** Nine unit quads: one full-texture quad (vertices 0-3) for the sun and
   *  glimmer moon, then the eight moon phases at 4 + phase * 4, each one
   *  cell (1/4 x 1/2) of the phase sheet. */
  private static GpuBuffer buildQuads() {
    // Room for 36 vertices, which is exactly nine quads of four vertices each.
    try (ByteBufferBuilder bytes = ByteBufferBuilder.exactlySized(
        6 * 6 * DefaultVertexFormat.POSITION_TEX.getVertexSize())) {
      BufferBuilder builder = new BufferBuilder(bytes, PrimitiveTopology.QUADS,
          DefaultVertexFormat.POSITION_TEX);
      quad(builder, 0.0F, 0.0F, 1.0F, 1.0F, false);
      for (int phase = 0; phase < 8; phase++) {
        // Phases fill four columns left to right, then the second row. Phase 5 gives u0 0.25 and
        // v0 0.5, the cell 0.25 to 0.5 by 0.5 to 1.0.
        float u0 = (phase % 4) * 0.25F;
        float v0 = (phase / 4) * 0.5F;
        quad(builder, u0, v0, u0 + 0.25F, v0 + 0.5F, true);
      }
      // The mesh is closed once its vertex data has been passed to the GPU buffer.
      try (MeshData mesh = builder.buildOrThrow()) {
        return RenderSystem.getDevice().createBuffer(
            () -> "The Sift celestial quads", 32, mesh.vertexBuffer());
      }
    }
  }

  /**
   * Adds the four corners of a flat unit quad at y 0, in the X and Z order (-1,-1), (1,-1), (1,1),
   * (-1,1). When flipped, both u and v are reversed, which turns the texture cell a half turn on
   * the quad.
   */
  private static void quad(BufferBuilder builder, float u0, float v0,
                           float u1, float v1, boolean flipped) {
    if (flipped) {
      builder.addVertex(-1.0F, 0.0F, -1.0F).setUv(u1, v1);
      builder.addVertex(1.0F, 0.0F, -1.0F).setUv(u0, v1);
      builder.addVertex(1.0F, 0.0F, 1.0F).setUv(u0, v0);
      builder.addVertex(-1.0F, 0.0F, 1.0F).setUv(u1, v0);
    } else {
      builder.addVertex(-1.0F, 0.0F, -1.0F).setUv(u0, v0);
      builder.addVertex(1.0F, 0.0F, -1.0F).setUv(u1, v0);
      builder.addVertex(1.0F, 0.0F, 1.0F).setUv(u1, v1);
      builder.addVertex(-1.0F, 0.0F, 1.0F).setUv(u0, v1);
    }
  }
}

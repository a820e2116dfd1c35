package com.renradex.client;

import com.mojang.blaze3d.framegraph.FramePass;
import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.ByteBufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.MeshData;
import com.mojang.renderpearl.api.buffers.GpuBuffer;
import com.mojang.renderpearl.api.buffers.GpuBufferSlice;
import com.mojang.renderpearl.api.commands.RenderPass;
import com.mojang.renderpearl.api.pipeline.BlendFunction;
import com.mojang.renderpearl.api.pipeline.ColorTargetState;
import com.mojang.renderpearl.api.pipeline.CompareOp;
import com.mojang.renderpearl.api.pipeline.CompiledRenderPipeline;
import com.mojang.renderpearl.api.pipeline.DepthStencilState;
import com.mojang.renderpearl.api.pipeline.PrimitiveTopology;
import com.mojang.renderpearl.api.pipeline.RenderPipeline;
import com.renradex.RenraDex;
import com.renradex.world.ModWorldKeys;

import java.util.Optional;
import java.util.OptionalDouble;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BindGroupLayouts;
import net.minecraft.client.renderer.LevelTargetBundle;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.state.level.LevelRenderState;
import net.minecraft.client.renderer.state.level.SkyRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;
import net.minecraft.world.level.material.FogType;
import net.minecraftforge.client.FramePassManager;

import org.joml.Vector4f;
import org.jspecify.annotations.Nullable;

/**
 * Sky aurora over The Sift, drawn as a registered {@link FramePassManager.PassDefinition}.
 *
 * <p>The aurora is drawn by a shader onto a box-shaped dome around the camera: a crown
 * square on top and four side quads reaching a little below the horizon.
 *
 * <p>Early-out ladder: not in The Sift, fog or a sky-blocking effect, aurora too faint,
 * shader not compiled (logged once, then disabled for the rest of the session).
 */
public final class AuroraSkyRenderer implements FramePassManager.PassDefinition {
  private static final RenderPipeline PIPELINE =
      RenderPipeline.builder(RenderPipelines.GLOBALS_SNIPPET)
          .withBindGroupLayout(BindGroupLayouts.PROJECTION)
          .withBindGroupLayout(BindGroupLayouts.DYNAMIC_TRANSFORMS)
          .withLocation(Identifier.fromNamespaceAndPath("renradex", "pipeline/aurora"))
          .withVertexShader(Identifier.fromNamespaceAndPath("renradex", "core/aurora"))
          .withFragmentShader(Identifier.fromNamespaceAndPath("renradex", "core/aurora"))
          // Additive — light on dark.
          .withColorTargetState(new ColorTargetState(BlendFunction.ADDITIVE))
          // Depth-tested (terrain occludes it) but never written.
          .withDepthStencilState(new DepthStencilState(CompareOp.GREATER_THAN_OR_EQUAL, false))
          .withVertexBinding(0, DefaultVertexFormat.POSITION)
          .withPrimitiveTopology(PrimitiveTopology.QUADS)
          .withCull(false)
          .build();
  // Quads in the dome: the crown plus the four sides.
  private static final int DOME_QUADS = 5;
  private static final float DOME_SIZE = 100F;

  /**
   * Built on the first frame the aurora is drawn and reused after that.
   */
  @Nullable private GpuBuffer dome;
  // Whether the aurora should be drawn this frame.
  private boolean active;
  // Set when compiling the shader throws: the pass disables itself for the rest of
  // the session rather than log (or re-fail) every frame.
  private boolean broken;
  // Snapshots of what the sky is doing this frame, set in extracts() and read back in
  // executes().
  private float time;
  private float strength;

  @Override
  public void extracts(LevelTargetBundle bundle, FramePass pass, LevelRenderState state) {
    // Declared before any early return, so the pass holds the same place in the frame graph
    // whether or not it draws.
    bundle.main = pass.readsAndWrites(bundle.main);

    // Cleared first so every early return below leaves the pass idle instead of reusing last
    // frame's decision.
    active = false;
    Minecraft mc = Minecraft.getInstance();
    if (mc.level == null || mc.level.dimension() != ModWorldKeys.THE_SIFT) {
      return;
    }
    // Ahead of the shader checks, so it runs even when the pass bails.
    SiftCelestials.preload();
    if (broken) {
      return;
    }
    CameraRenderState camera = state.cameraRenderState;
    // Thick fogs such as water, lava or powder snow hide the sky, and so does a sky-blocking mob
    // effect.
    if ((camera.fogType != FogType.NONE && camera.fogType != FogType.ATMOSPHERIC)
        || camera.entityRenderState.doesMobEffectBlockSky) {
      return;
    }
    // Worked numbers for the two snapshots below: starBrightness 0.2 with rainBrightness 0.5 gives
    // 0.44 × 0.5 = 0.22 strength, and from about 0.455 up the star term saturates at 1. Time
    // repeats every 240,000 ticks (12,000 seconds), so the shader sees one jump back to zero per
    // cycle.
    SkyRenderState sky = state.skyRenderState;
    // Follows the star brightness, dimmed by rain. The aurora is drawn once this
    // crosses 0.01, so it fades in with the night and out with the dawn or the weather.
    this.strength = Mth.clamp(sky.starBrightness * 2.2F, 0F, 1F) * sky.rainBrightness;
    // Seconds, with game time wrapped so the float keeps its precision.
    this.time = (state.gameTime % 240_000L + state.worldPartialTicks) / 20F;
    // With a clear sky, strength passes 0.01 once starBrightness exceeds about 0.0045.
    this.active = this.strength > 0.01F;
  }

  @Override
  public void executes(LevelRenderState state) {
    if (!this.active) {
      return;
    }
    // Resolved every frame. Only a RuntimeException disables the aurora, and the flag takes hold
    // at the next extracts().
    CompiledRenderPipeline pipeline;
    try {
      pipeline = RenderSystem.getCompiledPipeline(PIPELINE);
    } catch (RuntimeException e) {
      // A broken shader must cost one log line, not one per frame.
      RenraDex.LOGGER.error(
          "The Sift aurora shader could not be compiled, the aurora is disabled", e);
      this.broken = true;
      return;
    }
    // Created after the pipeline check, so a failed shader never allocates the dome.
    if (this.dome == null) {
      this.dome = buildDome();
    }
    RenderTarget target = Minecraft.getInstance().gameRenderer.mainRenderTarget();
    if (target.getColorTextureView() == null || target.getDepthTextureView() == null) {
      return;
    }

    // time and strength are handed to the shader in the color modulator slot.
    GpuBufferSlice transforms = RenderSystem.getDynamicUniforms().writeTransform(
        RenderSystem.getModelViewMatrixCopy(),
        new Vector4f(this.time, this.strength, 0F, 0F));

    RenderSystem.AutoStorageIndexBuffer indices =
        RenderSystem.getSequentialBuffer(PrimitiveTopology.QUADS);
    // Six indices per quad, because the sequential buffer splits each four-vertex quad into two
    // triangles: 5 quads need 30.
    GpuBuffer indexBuffer = indices.getBuffer(DOME_QUADS * 6);

    // No clear color and no clear depth, so the aurora is added over what the target already
    // holds.
    try (RenderPass renderPass = RenderSystem.getDevice().createCommandEncoder().createRenderPass(
        () -> "The Sift aurora", target.getColorTextureView(), Optional.empty(),
        target.getDepthTextureView(), OptionalDouble.empty())) {
      RenderSystem.bindDefaultUniforms(renderPass);
      renderPass.setPipeline(pipeline);
      renderPass.setUniform("DynamicTransforms", transforms);
      renderPass.setVertexBuffer(0, this.dome.slice());
      renderPass.setIndexBuffer(indexBuffer, indices.type());
      renderPass.drawIndexed(DOME_QUADS * 6, 1, 0, 0, 0);
    }
  }

  /**
   * The crown plus a side ring whose bottom edge sits 20% of the dome size below the
   * horizon.
   */
  private static GpuBuffer buildDome() {
    float s = DOME_SIZE;
    float bottomY = -s * 0.2F;
    // Exactly five quads of four POSITION vertices at 12 bytes each (three floats): 5 × 4 × 12 =
    // 240 bytes, so adding a vertex means changing this size.
    try (ByteBufferBuilder bytes = ByteBufferBuilder.exactlySized(
        DOME_QUADS * 4 * DefaultVertexFormat.POSITION.getVertexSize())) {
      BufferBuilder builder =
          new BufferBuilder(bytes, PrimitiveTopology.QUADS, DefaultVertexFormat.POSITION);
      // The crown: a square at the top.
      builder.addVertex(-s, s, -s);
      builder.addVertex(s, s, -s);
      builder.addVertex(s, s, s);
      builder.addVertex(-s, s, s);
      // The side ring, square to the world.
      float[][] corner = {{-s, -s}, {s, -s}, {s, s}, {-s, s}, {-s, -s}};
      for (int i = 0; i < 4; i++) {
        float x1 = corner[i][0];
        float z1 = corner[i][1];
        float x2 = corner[i + 1][0];
        float z2 = corner[i + 1][1];
        // Winding order does not matter here because the pipeline disables culling.
        builder.addVertex(x1, bottomY, z1);
        builder.addVertex(x2, bottomY, z2);
        builder.addVertex(x2, s, z2);
        builder.addVertex(x1, s, z1);
      }
      try (MeshData mesh = builder.buildOrThrow()) {
        return RenderSystem.getDevice().createBuffer(() -> "The Sift aurora dome",
            32, mesh.vertexBuffer());
      }
    }
  }

}

/*
 * Drives the portal-entry effects from static state that is updated once per client tick. onTick
 * checks whether the local player is in the Sift portal, ramps intensity up while inside and down
 * after leaving, and counts ticks inside to time the sounds; oIntensity keeps the previous tick's
 * value. The FOV listener and the GUI layer both read this state. The FOV listener widens the
 * view, and the layer interpolates the two intensity values by partial tick to draw swirled sprite
 * layers and an edge wash. register hooks the tick and FOV listeners, while addLayer has to be
 * called from the overlay event to add the layer.
 */
package com.renradex.client;

import com.renradex.RenraDex;
import com.renradex.registry.ModBlocks;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.ARGB;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.PortalProcessor;
import net.minecraft.world.level.block.Portal;
import net.minecraftforge.client.event.AddGuiOverlayLayersEvent;
import net.minecraftforge.client.event.ComputeFovModifierEvent;
import net.minecraftforge.client.gui.overlay.ForgeLayeredDraw;
import net.minecraftforge.event.TickEvent;

/**
 * Client effects while standing in a Sift portal: a swirled overlay of the
 * portal's own sprite that intensifies the longer the player stays inside,
 * entry sounds, a repeating chime and a widening FOV.
 */
public final class SiftPortalEffects {
  /** 0..1 overlay strength. */
  private static float intensity;
  /**
   * Intensity at the previous tick, lerped with intensity by partial tick in extract for smooth
   * frames.
   */
  private static float oIntensity;
  /** Ticks spent inside so far (drives the entry sounds and the chime). */
  private static int insideTicks;

  private SiftPortalEffects() {
  }

  public static void register() {
    TickEvent.ClientTickEvent.Post.BUS.addListener(SiftPortalEffects::onTick);
    ComputeFovModifierEvent.BUS.addListener(SiftPortalEffects::onFov);
  }

  /** Adds the portal overlay layer above the camera overlay. */
  static void addLayer(AddGuiOverlayLayersEvent event) {
    // Placed in the pre-sleep stack, just above the camera overlay.
    event.getLayeredDraw().addAbove(ForgeLayeredDraw.PRE_SLEEP_STACK,
        RenraDex.id("sift_portal"), ForgeLayeredDraw.CAMERA_OVERLAY,
        SiftPortalEffects::extract);
  }

  private static boolean insideSiftPortal(LocalPlayer player) {
    PortalProcessor portalProcess = player.portalProcess;
    // Counts only when the portal the player is in this tick is the Sift portal block; the
    // instanceof also binds that block as a Portal.
    return portalProcess != null && portalProcess.isInsidePortalThisTick()
        && ModBlocks.SIFT_PORTAL.get() instanceof Portal portal
        && portalProcess.isSamePortal(portal);
  }

  private static void onTick(TickEvent.ClientTickEvent.Post event) {
    Minecraft minecraft = Minecraft.getInstance();
    LocalPlayer player = minecraft.player;
    // Copied before the early return, so while paused the interpolation range collapses onto the
    // current value.
    oIntensity = intensity;
    if (player == null || minecraft.isPaused()) {
      return;
    }
    if (insideSiftPortal(player)) {
      // The post-increment makes the entry sounds play only on the first tick inside; leaving
      // resets the counter, so they play again on re-entry.
      if (insideTicks++ == 0) {
        minecraft.getSoundManager().play(SimpleSoundInstance
            .forLocalAmbience(SoundEvents.AMETHYST_BLOCK_RESONATE, 0.5F, 1.0F));
        minecraft.getSoundManager().play(SimpleSoundInstance
            .forLocalAmbience(SoundEvents.PORTAL_TRIGGER, 1.6F, 0.18F));
      }
      // a chime every 12 ticks while lingering, rising in pitch with intensity.
      if (insideTicks % 12 == 0) {
        // The pitch follows the intensity from before this tick's ramp, from 0.8 to 1.6; the first
        // chime comes on the 12th tick inside.
        minecraft.getSoundManager().play(SimpleSoundInstance.forLocalAmbience(
            SoundEvents.AMETHYST_BLOCK_CHIME, 0.8F + intensity * 0.8F, 0.4F));
      }
      // Reaches full strength after 60 ticks inside.
      intensity = Math.min(1.0F, intensity + 1.0F / 60.0F);
    } else {
      insideTicks = 0;
      // Falls by 0.05 a tick, so a full overlay clears in 20 ticks.
      intensity = Math.max(0.0F, intensity - 0.05F);
    }
  }

  private static void onFov(ComputeFovModifierEvent event) {
    if (intensity > 0.0F) {
      // Squaring eases the start: intensity 0.5 multiplies the FOV modifier by 1.1125, and full
      // intensity multiplies it by 1.45.
      float eased = intensity * intensity;
      event.setNewFovModifier(event.getNewFovModifier() * (1.0F + eased * 0.45F));
    }
  }

  private static void extract(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
    Minecraft minecraft = Minecraft.getInstance();
    float partial = deltaTracker.getGameTimeDeltaPartialTick(false);
    float value = Mth.lerp(partial, oIntensity, intensity);
    // Nothing is drawn at zero strength or without a player, whose tick count drives the
    // animation.
    if (value <= 0.0F || minecraft.player == null) {
      return;
    }
    // The portal block's particle sprite is the texture for both layers.
    TextureAtlasSprite sprite = minecraft.getModelManager().getBlockStateModelSet()
        .getParticleMaterial(ModBlocks.SIFT_PORTAL.get().defaultBlockState()).sprite();
    int w = graphics.guiWidth();
    int h = graphics.guiHeight();
    float time = (minecraft.player.tickCount + partial) * 0.02F;
    // Squared so the overlay stays faint early on: value 0.5 gives alpha 0.2125.
    float alpha = value * value * 0.85F;
    // two counter-rotating, breathing layers of the portal's own texture.
    for (int layer = 0; layer < 2; layer++) {
      float dir = layer == 0 ? 1.0F : -1.0F;
      // Zoom breathes by 0.25 either way around 1.6 and grows by up to 0.6 with value, so it
      // always stays above 1.35.
      float zoom = 1.6F + 0.25F * Mth.sin(time * (layer + 1)) + value * 0.6F;
      graphics.pose().pushMatrix();
      // Translating, rotating, scaling and translating back rotates and zooms the layer about the
      // screen centre.
      graphics.pose().translate(w / 2.0F, h / 2.0F);
      // Layer 0 turns one way at 0.6 radians per time unit, and layer 1 turns the other way at
      // 0.9.
      graphics.pose().rotate(dir * time * (0.6F + layer * 0.3F));
      graphics.pose().scale(zoom, zoom);
      graphics.pose().translate(-w / 2.0F, -h / 2.0F);
      graphics.blitSprite(RenderPipelines.GUI_TEXTURED, sprite, 0, 0, w, h,
          ARGB.white(alpha * (layer == 0 ? 0.75F : 0.45F)));
      graphics.pose().popMatrix();
    }
    // a lavender wash at the top and bottom edges, deepening with intensity.
    int rim = (int) (Math.min(w, h) * 0.18F * value);
    // Lavender at up to 170 alpha. The rim is up to 18% of the smaller GUI side, for example 48
    // units for a 270-unit side at full value.
    int edge = ARGB.color((int) (value * 170.0F), 214, 160, 255);
    // The top band fades from the colour to transparent going down, and the bottom band is its
    // mirror image.
    graphics.fillGradient(0, 0, w, rim, edge, 0);
    graphics.fillGradient(0, h - rim, w, h, 0, edge);
  }
}

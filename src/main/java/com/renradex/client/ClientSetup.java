/*
 * Wires the mod's client side into the client event bus, one static handler per event type. On
 * client setup it calls each client feature's own register method, and the remaining handlers
 * answer the frame pass, fluid model, color resolver, GUI layer, entity renderer and particle
 * provider events. Each handler either forwards its event to a feature helper or makes
 * registrations on it directly, so the class keeps no state of its own.
 */
package com.renradex.client;

import com.renradex.client.geo.AuroraWyrmRenderer;
import com.renradex.client.geo.FrondStalkerRenderer;
import com.renradex.client.geo.KaleidarchMirrorRenderer;
import com.renradex.client.geo.KaleidarchRenderer;
import com.renradex.client.geo.PuffwoolRenderer;
import com.renradex.client.geo.SandmawRenderer;
import com.renradex.client.geo.SiftGeoRenderer;
import com.renradex.client.geo.SiftlingRenderer;
import com.renradex.client.geo.SunskinkRenderer;
import com.renradex.client.geo.ThornmantisRenderer;
import com.renradex.dev.DevClient;
import com.renradex.registry.ModEntities;
import com.renradex.registry.ModParticles;

import net.minecraft.client.particle.EndRodParticle;
import net.minecraft.client.particle.FallingLeavesParticle;
import net.minecraft.client.particle.SnowflakeParticle;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.resources.Identifier;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.AddFramePassEvent;
import net.minecraftforge.client.event.AddGuiOverlayLayersEvent;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Client-only wiring: client handlers, the aurora frame pass, fluid models and tints,
 * GUI layers, entity renderers and particle providers.
 */
@Mod.EventBusSubscriber(modid = "renradex", value = Dist.CLIENT)
public final class ClientSetup {
  /**
   * Only static event handlers live here, so the constructor is private and the class is never
   * instantiated.
   */
  private ClientSetup() {}

  @SubscribeEvent
  public static void onClientSetup(FMLClientSetupEvent event) {
    // Each call hooks one feature's own listeners; AuroraWingsClient.register, for instance, adds
    // a client tick listener that gives the sprinting, gliding wearer of the Aurora Wings a push
    // along the look vector.
    DevClient.register();
    TooltipHandler.register();
    SiftPortalEffects.register();
    KaleidarchMusic.register();
    AuroraWingsClient.register();
    KaleiditeClient.register();
    SiftBossBar.register();
  }

  // The shader-driven aurora sky.
  @SubscribeEvent
  public static void onFramePasses(AddFramePassEvent event) {
    // The renderer object holds state between its extracts and executes calls (active, time,
    // strength) and across frames (the dome buffer built on first draw and the broken flag set
    // when the shader fails to compile), so this one instance is the whole state of the aurora
    // pass.
    event.addPass(
        Identifier.fromNamespaceAndPath("renradex", "aurora"),
        new AuroraSkyRenderer());
  }

  @SubscribeEvent
  public static void onBakeFluidModels(ModelEvent.BakeFluidModels event) {
    // Fluid models and their tint resolvers come from the same helper, which is handed the bake
    // event here and the color resolver event below.
    SiftFluidClient.registerModels(event);
  }

  @SubscribeEvent
  public static void onColorResolvers(RegisterColorHandlersEvent.ColorResolvers event) {
    // Tint resolvers for the fluids whose models are baked above.
    SiftFluidClient.registerResolvers(event);
  }

  @SubscribeEvent
  public static void onGuiLayers(AddGuiOverlayLayersEvent event) {
    // The portal screen effect is drawn as its own GUI overlay layer, added by the same class that
    // registers its client handlers during setup.
    SiftPortalEffects.addLayer(event);
  }

  @SubscribeEvent
  public static void onRenderers(EntityRenderersEvent.RegisterRenderers event) {
    // Most entities share SiftGeoRenderer, configured per entity by two floats, two booleans and a
    // string that is either "head" or null; entities with their own renderer class are registered
    // by constructor reference instead.
    event.registerEntityRenderer(ModEntities.JELLY_HOPPER.get(), ctx ->
        new SiftGeoRenderer<>(ctx, ModEntities.JELLY_HOPPER.get(), 0.35F, 1.0F, false, true, null));
    event.registerEntityRenderer(ModEntities.GLIMMER_MOTH.get(), ctx ->
        new SiftGeoRenderer<>(ctx, ModEntities.GLIMMER_MOTH.get(), 0.2F, 1.0F, true, false, null));
    event.registerEntityRenderer(ModEntities.DRIFT_JELLY.get(), ctx ->
        new SiftGeoRenderer<>(ctx, ModEntities.DRIFT_JELLY.get(), 0.4F, 1.0F, true, true, null));
    // A dedicated renderer class rather than the shared one, registered through its constructor
    // taking the renderer context.
    event.registerEntityRenderer(ModEntities.FROND_STALKER.get(), FrondStalkerRenderer::new);
    event.registerEntityRenderer(ModEntities.HOLLOW.get(), ctx ->
        new SiftGeoRenderer<>(ctx, ModEntities.HOLLOW.get(), 0.5F, 1.0F, true, false, "head"));
    event.registerEntityRenderer(ModEntities.SHARDBACK.get(), ctx ->
        new SiftGeoRenderer<>(ctx, ModEntities.SHARDBACK.get(), 0.7F, 1.0F, true, false, "head"));
    event.registerEntityRenderer(ModEntities.RUSTCAP_BRUTE.get(), ctx ->
        new SiftGeoRenderer<>(ctx, ModEntities.RUSTCAP_BRUTE.get(), 0.9F, 1.25F, true, false, null));
    event.registerEntityRenderer(ModEntities.MINT_WISP.get(), ctx ->
        new SiftGeoRenderer<>(ctx, ModEntities.MINT_WISP.get(), 0.0F, 1.0F, true, true, null));
    event.registerEntityRenderer(ModEntities.FROSTBLOOM_SENTINEL.get(), ctx ->
        new SiftGeoRenderer<>(ctx, ModEntities.FROSTBLOOM_SENTINEL.get(), 1.6F, 1.3F, true, false, "head"));
    // The wyrm, siftling, puffwool, sunskink, sandmaw and thornmantis below each use a dedicated
    // renderer class in the same way.
    event.registerEntityRenderer(ModEntities.AURORA_WYRM.get(), AuroraWyrmRenderer::new);
    event.registerEntityRenderer(ModEntities.THE_SIFTER.get(), ctx ->
        new SiftGeoRenderer<>(ctx, ModEntities.THE_SIFTER.get(), 1.4F, 1.35F, true, false, "head"));
    event.registerEntityRenderer(ModEntities.SIFTLING.get(), SiftlingRenderer::new);

    event.registerEntityRenderer(ModEntities.LUMEN_GOLEM.get(), ctx ->
        new SiftGeoRenderer<>(ctx, ModEntities.LUMEN_GOLEM.get(), 1.0F, 1.0F, true, false, "head"));
    event.registerEntityRenderer(ModEntities.GLIMMERHORN.get(), ctx ->
        new SiftGeoRenderer<>(ctx, ModEntities.GLIMMERHORN.get(), 0.7F, 1.0F, true, false, "head"));

    event.registerEntityRenderer(ModEntities.PUFFWOOL.get(), PuffwoolRenderer::new);
    event.registerEntityRenderer(ModEntities.SHARDHEN.get(), ctx ->
        new SiftGeoRenderer<>(ctx, ModEntities.SHARDHEN.get(), 0.3F, 1.0F, true, false, "head"));
    event.registerEntityRenderer(ModEntities.SNUFFLECAP.get(), ctx ->
        new SiftGeoRenderer<>(ctx, ModEntities.SNUFFLECAP.get(), 0.6F, 1.0F, true, false, "head"));
    event.registerEntityRenderer(ModEntities.PRISMFIN.get(), ctx ->
        new SiftGeoRenderer<>(ctx, ModEntities.PRISMFIN.get(), 0.2F, 1.0F, true, false, null));

    event.registerEntityRenderer(ModEntities.SUNSKINK.get(), SunskinkRenderer::new);

    event.registerEntityRenderer(ModEntities.LEAFGLIDER.get(), ctx ->
        new SiftGeoRenderer<>(ctx, ModEntities.LEAFGLIDER.get(), 0.25F, 1.0F, true, false, "head"));

    event.registerEntityRenderer(ModEntities.MUDWALLOW.get(), ctx ->
        new SiftGeoRenderer<>(ctx, ModEntities.MUDWALLOW.get(), 0.8F, 1.0F, true, false, "head"));
    event.registerEntityRenderer(ModEntities.SKYWHALE.get(), ctx ->
        new SiftGeoRenderer<>(ctx, ModEntities.SKYWHALE.get(), 0.0F, 1.75F, true, false, null));

    event.registerEntityRenderer(ModEntities.SANDMAW.get(), SandmawRenderer::new);
    event.registerEntityRenderer(ModEntities.SANDSTORM_WARDEN.get(), ctx ->
        new SiftGeoRenderer<>(ctx, ModEntities.SANDSTORM_WARDEN.get(), 1.0F, 1.0F, true, false, "head"));

    event.registerEntityRenderer(ModEntities.MANTIS_QUEEN.get(), ctx ->
        new SiftGeoRenderer<>(ctx, ModEntities.MANTIS_QUEEN.get(), 1.0F, 1.0F, true, false, "head"));
    event.registerEntityRenderer(ModEntities.MIRE_MOTHER.get(), ctx ->
        new SiftGeoRenderer<>(ctx, ModEntities.MIRE_MOTHER.get(), 1.2F, 1.0F, true, false, "head"));
    event.registerEntityRenderer(ModEntities.RIME_KNIGHT.get(), ctx ->
        new SiftGeoRenderer<>(ctx, ModEntities.RIME_KNIGHT.get(), 0.8F, 1.0F, true, false, "head"));
    event.registerEntityRenderer(ModEntities.THORNMANTIS.get(), ThornmantisRenderer::new);
    event.registerEntityRenderer(ModEntities.MIRELING.get(), ctx ->
        new SiftGeoRenderer<>(ctx, ModEntities.MIRELING.get(), 0.6F, 1.2F, true, false, "head"));

    event.registerEntityRenderer(ModEntities.FROST_WRAITH.get(), ctx ->
        new SiftGeoRenderer<>(ctx, ModEntities.FROST_WRAITH.get(), 0.0F, 1.0F, true, true, "head"));
    event.registerEntityRenderer(ModEntities.DUSKHOUND.get(), ctx ->
        new SiftGeoRenderer<>(ctx, ModEntities.DUSKHOUND.get(), 0.5F, 1.0F, true, false, "head"));

    event.registerEntityRenderer(ModEntities.GLOOMCRAWLER.get(), ctx ->
        new SiftGeoRenderer<>(ctx, ModEntities.GLOOMCRAWLER.get(), 0.5F, 1.0F, true, false, "head"));

    // Thrown-item projectiles.
    event.registerEntityRenderer(ModEntities.MIRE_GLOB.get(),
        ctx -> new ThrownItemRenderer(ctx, 1.0F, true));
    // Vanilla ThrownItemRenderer takes a scale and a full-bright flag, as with MIRE_GLOB just
    // above; the projectiles in this method range in scale from 1.0 to 2.0 and every one passes
    // true, so all are drawn at full brightness.
    event.registerEntityRenderer(ModEntities.FROST_BOLT.get(),
        ctx -> new ThrownItemRenderer(ctx, 1.25F, true));
    event.registerEntityRenderer(ModEntities.AURORA_ORB.get(),
        ctx -> new ThrownItemRenderer(ctx, 2.0F, true));
    event.registerEntityRenderer(ModEntities.VOID_RIFT.get(),
        ctx -> new ThrownItemRenderer(ctx, 1.75F, true));
    // Both the Kaleidarch and its mirror entity get dedicated renderer classes.
    event.registerEntityRenderer(ModEntities.KALEIDARCH.get(), KaleidarchRenderer::new);
    event.registerEntityRenderer(ModEntities.KALEIDARCH_MIRROR.get(), KaleidarchMirrorRenderer::new);
    // Although listed among the projectiles, PRISM_FOCUS uses the shared renderer with its second
    // boolean set to true, like the jelly hopper, drift jelly, mint wisp and frost wraith.
    event.registerEntityRenderer(ModEntities.PRISM_FOCUS.get(), ctx ->
        new SiftGeoRenderer<>(ctx, ModEntities.PRISM_FOCUS.get(), 0.0F, 1.3F, true, true, null));
    event.registerEntityRenderer(ModEntities.PRISM_SHARD.get(),
        ctx -> new ThrownItemRenderer(ctx, 1.25F, true));
    event.registerEntityRenderer(ModEntities.CHROMA_ORB.get(),
        ctx -> new ThrownItemRenderer(ctx, 1.5F, true));
  }

  @SubscribeEvent
  public static void onParticles(RegisterParticleProvidersEvent event) {
    // Mint leaves and dusk petals both reuse the vanilla cherry leaf provider, so the two types
    // differ only in the sprite set registered for each.
    event.registerSpriteSet(ModParticles.MINT_LEAF_TYPE,
        FallingLeavesParticle.CherryProvider::new);
    event.registerSpriteSet(ModParticles.DUSK_PETAL_TYPE,
        FallingLeavesParticle.CherryProvider::new);
    // Glimmer uses the mod's own particle class; its VoidProvider below serves the void mote type
    // from the same class.
    event.registerSpriteSet(ModParticles.GLIMMER_TYPE, GlimmerParticle.Provider::new);
    // Aurora sparks reuse the vanilla end rod provider; AuroraWingsClient spawns this particle as
    // the wings' wake on every other tick of a boost.
    event.registerSpriteSet(ModParticles.AURORA_SPARK_TYPE, EndRodParticle.Provider::new);
    // Portal grains come from the mod's own particle class.
    event.registerSpriteSet(ModParticles.SIFT_PORTAL_TYPE, SiftGrainParticle.Provider::new);
    // Frost shards reuse the vanilla snowflake provider.
    event.registerSpriteSet(ModParticles.FROST_SHARD_TYPE, SnowflakeParticle.Provider::new);
    event.registerSpriteSet(ModParticles.VOID_MOTE_TYPE,
        GlimmerParticle.VoidProvider::new);
    // Spectrum and eclipse particles come from one particle class with two providers, as glimmer
    // and void motes do.
    event.registerSpriteSet(ModParticles.SPECTRUM_TYPE,
        SpectrumParticle.Provider::new);
    event.registerSpriteSet(ModParticles.ECLIPSE_TYPE,
        SpectrumParticle.EclipseProvider::new);
  }
}

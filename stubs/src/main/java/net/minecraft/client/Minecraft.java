// Stand-in for Minecraft's net.minecraft.client.Minecraft: the game client: its start, ticks and frames, and the in-process server it plays on.
package net.minecraft.client;

import java.util.*;
import java.util.concurrent.CompletableFuture;

import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.worldselection.WorldOpenFlows;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.sounds.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameType;
import net.minecraftforge.client.event.*;
import net.minecraftforge.fml.ModLoader;

public class Minecraft {
    public static final org.slf4j.Logger LOGGER = org.slf4j.LoggerFactory.getLogger("Minecraft");
    private static Minecraft instance;
    public final Font font = new Font();
    public final Gui gui = new Gui();
    public final Options options = new Options();
    public final GameRenderer gameRenderer = new GameRenderer(this);
    public final ParticleEngine particleEngine = new ParticleEngine();
    public final Map<Object, EntityRenderer<?, ?>> entityRenderers = new HashMap<>();
    public final Map<Object, Object> fluidExtensions = new HashMap<>();
    public final List<?> colorResolvers;
    private final SoundManager sounds = new SoundManager();
    private final MusicManager music = new MusicManager();
    private final net.minecraft.client.renderer.texture.TextureManager textures = new net.minecraft.client.renderer.texture.TextureManager();
    private final net.minecraft.client.resources.model.ModelManager models = new net.minecraft.client.resources.model.ModelManager();
    private final net.minecraft.world.level.storage.LevelStorageSource saves = new net.minecraft.world.level.storage.LevelStorageSource();
    public ClientLevel level;
    public LocalPlayer player;
    private MinecraftServer server;
    private boolean running = true;

    public Minecraft() {
        instance = this;
        ModLoader.loadMods(net.minecraftforge.api.distmarker.Dist.CLIENT);
        for (var type : net.minecraft.core.registries.BuiltInRegistries.FLUID_TYPE) type.initializeClient(e -> fluidExtensions.put(type, e));
        ModLoader.postModEvent(new RegisterParticleProvidersEvent(particleEngine));
        var renderers = new EntityRenderersEvent.RegisterRenderers();
        ModLoader.postModEvent(renderers);
        renderers.providers.forEach((type, provider) -> entityRenderers.put(type, provider.create(new EntityRendererProvider.Context())));
        var colors = new RegisterColorHandlersEvent.ColorResolvers();
        ModLoader.postModEvent(colors);
        colorResolvers = colors.resolvers;
        var passes = new AddFramePassEvent();
        ModLoader.postModEvent(passes);
        gameRenderer.passes.putAll(passes.passes);
        ModLoader.postModEvent(new AddGuiOverlayLayersEvent(gui.layers));
        reloadResourcePacks();
        var setup = new net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent();
        ModLoader.postModEvent(setup);
        setup.runEnqueuedWork();
        gui.setScreen(new TitleScreen());
    }

    public static Minecraft getInstance() { return instance; }
    public SoundManager getSoundManager() { return sounds; }
    public MusicManager getMusicManager() { return music; }
    public net.minecraft.client.renderer.texture.TextureManager getTextureManager() { return textures; }
    public net.minecraft.client.resources.model.ModelManager getModelManager() { return models; }
    public net.minecraft.world.level.storage.LevelStorageSource getLevelSource() { return saves; }
    public WorldOpenFlows createWorldOpenFlows() { return new WorldOpenFlows(this); }
    public MinecraftServer getSingleplayerServer() { return server; }
    public boolean isPaused() { return false; } // only a pause screen pauses, and there is none
    public void stop() { running = false; }

    /**
     * This stub reloads at once and returns a future that is already finished, while Minecraft's
     * reload runs in the background and completes later.
     */
    public CompletableFuture<Void> reloadResourcePacks() {
        textures.textures.clear();
        var bake = new ModelEvent.BakeFluidModels();
        ModLoader.postModEvent(bake);
        models.fluidModels = bake.models;
        LOGGER.info("Resources reloaded: {} fluid models", bake.models.size());
        return CompletableFuture.completedFuture(null);
    }

    public void joinWorld(String name, GameType gameType) {
        // Here the client reads the server's player and level directly, instead of going through
        // Minecraft's in-memory network connection and its packets.
        server = net.minecraft.server.Main.startServer();
        host().setGameMode(gameType);
        player = new LocalPlayer(level = new ClientLevel(host().level()), host().getName().getString());
        gui.setScreen(null);
        LOGGER.info("Joined world {} in {}", name, gameType);
    }

    private ServerPlayer host() { return server.getPlayerList().getPlayers().getFirst(); }

    public void run() {
        for (long next = System.nanoTime(); running; next += 50_000_000L) {
            runTick();
            java.util.concurrent.locks.LockSupport.parkNanos(next + 50_000_000L - System.nanoTime());
        }
        if (server != null) server.halt();
    }

    public void runTick() {
        tick();
        // In this stub each tick draws exactly one frame with a partial tick of 1, while Minecraft
        // draws frames between ticks using the fraction of a tick that has passed.
        gameRenderer.render(new DeltaTracker(1));
    }

    public void tick() {
        ServerPlayer host = server == null ? null : host();
        if (server != null && !server.isRunning()) {
            level = null;
            player = null;
            server = null;
            host = null;
            gui.setScreen(new TitleScreen());
        } else if (host != null) {
            // In this stub the server ticks on the client's own thread, once per client tick,
            // while Minecraft runs its integrated server on a separate thread.
            server.tickServer();
            if (host.level().dimension() != level.dimension()) {
                level.removeEntityOnly(player);
                level = new ClientLevel(host.level());
            }
            if (level.getEntity(player.getId()) != player) {
                player.snapTo(host.getX(), host.getY(), host.getZ(), host.getYRot(), host.getXRot());
                level.addFreshEntity(player);
            }
            player.readFrom(host);
            level.syncEntities(host);
        }
        if (level != null) {
            level.tick();
            level.animateTick(player.getBlockX(), player.blockPosition().getY(), player.getBlockZ());
        }
        particleEngine.tick();
        sounds.tick();
        var tick = new net.minecraftforge.event.TickEvent.ClientTickEvent.Post();
        tick.BUS.post(tick);
        if (host != null) player.writeTo(host);
        gui.bossOverlay.update(host == null ? List.of() : host.bossEvents);
    }
}

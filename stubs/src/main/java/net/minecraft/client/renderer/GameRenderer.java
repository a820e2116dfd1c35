// Stand-in for Minecraft's net.minecraft.client.renderer.GameRenderer: renders a frame with no drawing.
package net.minecraft.client.renderer;

import java.util.*;

import com.mojang.blaze3d.pipeline.RenderTarget;
import net.minecraft.client.*;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.state.level.LevelRenderState;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.client.FramePassManager.PassDefinition;
import net.minecraftforge.client.event.ComputeFovModifierEvent;

public class GameRenderer {
    private final Minecraft mc;
    private final RenderTarget target = new RenderTarget();
    private final SkyRenderer sky = new SkyRenderer();
    public final Map<Object, PassDefinition> passes = new LinkedHashMap<>();
    public float fovModifier;
    public GuiGraphicsExtractor lastGui;

    public GameRenderer(Minecraft mc) { this.mc = mc; }
    public RenderTarget mainRenderTarget() { return target; }

    @SuppressWarnings("unchecked")
    public void render(DeltaTracker delta) {
        // The FOV modifier starts at a fixed 1 here; the game first computes it from the player's
        // speed and state.
        var fov = new ComputeFovModifierEvent(1);
        if (mc.player != null) ComputeFovModifierEvent.BUS.post(fov);
        fovModifier = fov.getNewFovModifier();
        // The canvas is a fixed 427 by 240 here, while the game uses the window's scaled size.
        lastGui = new GuiGraphicsExtractor(427, 240);
        if (mc.level == null) return;
        float partial = delta.partialTick();
        long time = mc.level.getDayTime();
        var state = new LevelRenderState();
        state.gameTime = mc.level.getGameTime();
        state.worldPartialTicks = partial;
        state.cameraRenderState.entityRenderState.doesMobEffectBlockSky = mc.player.hasEffect(net.minecraft.world.effect.MobEffects.BLINDNESS);
        float star = Mth.clamp(1 - (Mth.cos(((time + partial) / 24000F - 0.25F) * Mth.TWO_PI) * 2 + 0.25F), 0, 1);
        state.skyRenderState.starBrightness = star * star * 0.5F;
        state.skyRenderState.moonPhase = net.minecraft.world.level.MoonPhase.values()[(int) (time / 24000 % 8)];
        passes.values().forEach(p -> p.extracts(new LevelTargetBundle(target), new com.mojang.blaze3d.framegraph.FramePass(), state));
        sky.renderSunMoonAndStars(com.mojang.blaze3d.systems.RenderSystem.getDevice().createCommandEncoder().createRenderPass(() -> "Sky", null, Optional.empty(), null, null), state.skyRenderState);
        passes.values().forEach(p -> p.executes(state));
        for (Entity entity : mc.level.getEntities((Entity) null, net.minecraft.world.phys.AABB.INFINITE, e -> true)) {
            var renderer = (EntityRenderer<Entity, EntityRenderState>) mc.entityRenderers.get(entity.getType());
            if (renderer != null) renderer.render(entity, partial, mc.player.getEyePosition());
        }
        mc.gui.extractRender(lastGui, delta);
    }
}

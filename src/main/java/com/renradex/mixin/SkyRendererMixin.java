/*
 * Replaces the sun and moon drawing in the sky renderer while the custom celestials report ready.
 * Each hook runs at the start of the target method. If it draws the custom version, it cancels the
 * rest of that method.
 */
package com.renradex.mixin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.renderpearl.api.commands.RenderPass;
import com.renradex.client.SiftCelestials;

import net.minecraft.client.renderer.SkyRenderer;
import net.minecraft.world.level.MoonPhase;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Swaps the sun/moon rendering for the Sift versions while
 * {@code SiftCelestials.ready()} is true; otherwise vanilla renders untouched.
 */
@Mixin(SkyRenderer.class)
public abstract class SkyRendererMixin {

    /**
     * The parameters must match the target method's, with the callback info last, for the
     * injection to apply.
     */
    @Inject(method = "renderSun", at = @At("HEAD"), cancellable = true)
    private void renradex$renderSun(RenderPass renderPass, float reddenFactor, PoseStack poseStack,
                                   CallbackInfo ci) {
        if (SiftCelestials.ready()) {
            SiftCelestials.renderSun(renderPass, reddenFactor, poseStack);
            // Cancelling skips the vanilla sun. When the celestials are not ready, the method
            // returns without cancelling and vanilla draws as usual.
            ci.cancel();
        }
    }

    /**
     * Same pattern as the sun hook, with the moon phase passed through to the custom renderer.
     */
    @Inject(method = "renderMoon", at = @At("HEAD"), cancellable = true)
    private void renradex$renderMoon(RenderPass renderPass, MoonPhase moonPhase, float reddenFactor,
                                    PoseStack poseStack, CallbackInfo ci) {
        if (SiftCelestials.ready()) {
            SiftCelestials.renderMoon(renderPass, moonPhase, reddenFactor, poseStack);
            ci.cancel();
        }
    }
}

package com.renradex.mixin;

import com.renradex.client.SiftBossBar;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.BossHealthOverlay;
import net.minecraft.world.BossEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Draws the mod's bosses' bars with {@link SiftBossBar} in place of the vanilla bar; bars
 * without a theme are left to vanilla.
 */
@Mixin(BossHealthOverlay.class)
public abstract class BossHealthOverlayMixin {

    @Inject(method = "extractBar", at = @At("HEAD"), cancellable = true)
    private void renradex$extractBar(GuiGraphicsExtractor graphics, int x, int y, BossEvent event,
                                     CallbackInfo ci) {
        if (SiftBossBar.render(graphics, y, event)) {
            ci.cancel();
        }
    }
}

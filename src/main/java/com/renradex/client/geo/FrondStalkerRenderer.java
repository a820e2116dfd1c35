/*
 * Renders the Frond Stalker through the shared renderer with a glow layer, translucent render type
 * and a look-following "head" bone. It tints the model white with an alpha that drops as the mob
 * hides. The hide amount is interpolated between the previous and current tick.
 */
package com.renradex.client.geo;

import com.geckolib.renderer.base.GeoRenderState;
import com.renradex.entity.FrondStalker;
import com.renradex.registry.ModEntities;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.util.ARGB;
import net.minecraft.util.Mth;

import org.jspecify.annotations.Nullable;

/** Frond Stalker: fades toward transparent as {@code hideAmount} rises. */
public class FrondStalkerRenderer<R extends LivingEntityRenderState & GeoRenderState>
        extends SiftGeoRenderer<FrondStalker, R> {

    public FrondStalkerRenderer(EntityRendererProvider.Context context) {
        super(context, ModEntities.FROND_STALKER.get(), 0.5F, 1.0F, true, true, "head");
    }

    @Override
    public int getRenderColor(FrondStalker animatable, @Nullable Void relatedObject, float partialTick) {
        float hide = Mth.lerp(partialTick, animatable.oHideAmount, animatable.hideAmount);
        // Hide 0 gives 255 (opaque), hide 1 gives 70, and hide 0.5 gives 162. The value is not
        // clamped, so it relies on hide staying within 0 to 1.
        int alpha = (int) (255.0F - hide * 185.0F); // ~70 alpha when fully hidden
        return ARGB.color(alpha, 255, 255, 255);
    }
}

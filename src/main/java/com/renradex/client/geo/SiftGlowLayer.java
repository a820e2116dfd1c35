package com.renradex.client.geo;

import com.geckolib.animatable.GeoAnimatable;
import com.geckolib.renderer.base.GeoRenderState;
import com.geckolib.renderer.base.GeoRenderer;
import com.geckolib.renderer.layer.builtin.AutoGlowingGeoLayer;

import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.rendertype.RenderTypes;

/**
 * Emissive glow layer for Sift geo models, drawn with a translucent-emissive
 * render type instead of the default {@code AutoGlowingGeoLayer} one.
 */
public class SiftGlowLayer<T extends GeoAnimatable, O, R extends GeoRenderState>
        extends AutoGlowingGeoLayer<T, O, R> {

    /**
     * Adds no state of its own; only the render type differs from the parent layer.
     */
    public SiftGlowLayer(GeoRenderer<T, O, R> renderer) {
        super(renderer);
    }

    @Override
    protected RenderType getRenderType(R renderState) {
        // The texture still comes from the layer's getTextureResource, so only how the glow is
        // drawn changes, not which texture it uses.
        return RenderTypes.entityTranslucentEmissive(getTextureResource(renderState));
    }
}

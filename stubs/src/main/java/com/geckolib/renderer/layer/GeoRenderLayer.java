// Stand-in for GeckoLib's com.geckolib.renderer.layer.GeoRenderLayer: an extra layer drawn over a GeckoLib model.
package com.geckolib.renderer.layer;

import com.geckolib.renderer.base.GeoRenderState;
import com.geckolib.renderer.base.GeoRenderer;
import net.minecraft.client.renderer.rendertype.RenderType;

public abstract class GeoRenderLayer<T, O, R extends GeoRenderState> {
    protected final GeoRenderer<T, O, R> renderer;

    protected GeoRenderLayer(GeoRenderer<T, O, R> renderer) { this.renderer = renderer; }
    protected abstract RenderType getRenderType(R renderState);
    public RenderType render(R renderState) { return getRenderType(renderState); }
}

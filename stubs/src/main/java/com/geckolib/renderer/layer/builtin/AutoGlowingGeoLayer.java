// Stand-in for GeckoLib's com.geckolib.renderer.layer.builtin.AutoGlowingGeoLayer: the model's glowmask drawn emissive.
package com.geckolib.renderer.layer.builtin;

import net.minecraft.client.renderer.rendertype.*;
import net.minecraft.resources.Identifier;

public class AutoGlowingGeoLayer<T, O, R extends com.geckolib.renderer.base.GeoRenderState> extends com.geckolib.renderer.layer.GeoRenderLayer<T, O, R> {
    public AutoGlowingGeoLayer(com.geckolib.renderer.base.GeoRenderer<T, O, R> renderer) { super(renderer); }
    @Override protected RenderType getRenderType(R state) { return RenderTypes.eyes(getTextureResource(state)); }

    protected Identifier getTextureResource(R state) {
        Identifier base = renderer.getGeoModel().getTextureResource(state);
        return Identifier.fromNamespaceAndPath(base.getNamespace(), base.getPath().replace(".png", "_glowmask.png"));
    }
}

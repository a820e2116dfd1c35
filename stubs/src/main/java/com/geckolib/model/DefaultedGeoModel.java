// Stand-in for GeckoLib's com.geckolib.model.DefaultedGeoModel: a model whose resources follow one asset id.
package com.geckolib.model;

import com.geckolib.renderer.base.GeoRenderState;
import net.minecraft.resources.Identifier;

public abstract class DefaultedGeoModel<T> extends GeoModel<T> {
    protected final Identifier assetSubpath;

    protected DefaultedGeoModel(Identifier assetSubpath) { this.assetSubpath = assetSubpath; }
    protected abstract String subtype();
    /**
     * Only the texture path is built here, while GeckoLib's class also derives model and animation
     * paths.
     */
    @Override public Identifier getTextureResource(GeoRenderState renderState) { return Identifier.fromNamespaceAndPath(assetSubpath.getNamespace(), "textures/" + subtype() + "/" + assetSubpath.getPath() + ".png"); }
}

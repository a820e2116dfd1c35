// Stand-in for GeckoLib's com.geckolib.renderer.base.GeoRenderer: a renderer of GeckoLib models.
package com.geckolib.renderer.base;

import com.geckolib.model.GeoModel;

public interface GeoRenderer<T, O, R extends GeoRenderState> {
    GeoModel<T> getGeoModel();
}

// Stand-in for GeckoLib's com.geckolib.model.GeoModel: which model, texture and animations an animatable uses.
package com.geckolib.model;

import com.geckolib.renderer.base.GeoRenderState;
import net.minecraft.resources.Identifier;

public abstract class GeoModel<T> {
    public abstract Identifier getTextureResource(GeoRenderState renderState);
}

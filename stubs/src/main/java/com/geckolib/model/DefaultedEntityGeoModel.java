// Stand-in for GeckoLib's com.geckolib.model.DefaultedEntityGeoModel: an entity model under textures/entity/.
package com.geckolib.model;

import net.minecraft.resources.Identifier;

public class DefaultedEntityGeoModel<T> extends DefaultedGeoModel<T> {
    public DefaultedEntityGeoModel(Identifier assetSubpath) { super(assetSubpath); }
    @Override protected String subtype() { return "entity"; }
}

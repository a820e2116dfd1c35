/*
 * Renders the Sandmaw through the shared renderer with a glow layer, opaque render type and a
 * look-following "head" bone. It removes the shadow while the mob is buried. extractRenderState
 * copies isBuried into the render state, and getShadowRadius reads it back. It returns zero when
 * buried and the parent's radius otherwise, treating missing data as not buried.
 */
package com.renradex.client.geo;

import com.geckolib.constant.dataticket.DataTicket;
import com.geckolib.renderer.base.GeoRenderState;
import com.renradex.entity.Sandmaw;
import com.renradex.registry.ModEntities;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

/**
 * Sandmaw: hides the shadow while buried.
 */
public class SandmawRenderer<R extends LivingEntityRenderState & GeoRenderState>
        extends SiftGeoRenderer<Sandmaw, R> {

    private static final DataTicket<Boolean> BURIED = DataTicket.create("renradex_sandmaw_buried", Boolean.class);

    public SandmawRenderer(EntityRendererProvider.Context context) {
        super(context, ModEntities.SANDMAW.get(), 0.6F, 1.0F, true, false, "head");
    }

    @Override
    public void extractRenderState(Sandmaw entity, R state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        state.addGeckolibData(BURIED, entity.isBuried());
    }

    @Override
    protected float getShadowRadius(R state) {
        return state.getOrDefaultGeckolibData(BURIED, false) ? 0.0F : super.getShadowRadius(state);
    }
}

/*
 * Renders a Thornmantis with one of two fixed textures chosen by its camouflage state.
 * extractRenderState copies isCamouflaged into the render state under the CAMOUFLAGED ticket, and
 * the anonymous model's texture lookup reads that ticket back. The texture therefore only changes
 * once a fresh render state has been extracted.
 */
package com.renradex.client.geo;

import com.geckolib.constant.dataticket.DataTicket;
import com.geckolib.model.DefaultedEntityGeoModel;
import com.geckolib.renderer.base.GeoRenderState;
import com.renradex.RenraDex;
import com.renradex.entity.Thornmantis;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;

/**
 * The Thornmantis renderer. The entity's synced camouflage flag is passed
 * through a render-state data ticket and picks between the normal and the
 * camouflaged texture in the model's texture override.
 */
public class ThornmantisRenderer<R extends LivingEntityRenderState & GeoRenderState>
        extends SiftGeoRenderer<Thornmantis, R> {

    private static final DataTicket<Boolean> CAMOUFLAGED =
            DataTicket.create("renradex_thornmantis_camo", Boolean.class);

    /**
     * Both identifiers are built once and reused on every texture lookup rather than rebuilt per
     * frame.
     */
    private static final Identifier NORMAL = RenraDex.id("textures/entity/thornmantis.png");
    private static final Identifier CAMO = RenraDex.id("textures/entity/thornmantis_camo.png");

    public ThornmantisRenderer(EntityRendererProvider.Context context) {
        super(context,
            new DefaultedEntityGeoModel<Thornmantis>(RenraDex.id("thornmantis")) {
                @Override
                public Identifier getTextureResource(GeoRenderState renderState) {
                    // A render state lacking the ticket counts as not camouflaged and gets the
                    // normal texture.
                    return renderState.getOrDefaultGeckolibData(CAMOUFLAGED, false)
                            ? CAMO : NORMAL;
                }
            },
            0.5f, 1.3f, true, false, "head");
    }

    @Override
    public void extractRenderState(Thornmantis entity, R state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        state.addGeckolibData(CAMOUFLAGED, entity.isCamouflaged());
    }
}

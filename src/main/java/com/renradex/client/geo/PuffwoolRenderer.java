/*
 * Renders the Puffwool mob with a texture chosen per colour variant and its wool bones hidden once
 * sheared. extractRenderState stores the variant's ordinal and the sheared flag in the render
 * state. The model's texture lookup turns the number back into a variant through
 * Puffwool.Variant.byId and builds the path from its id. The bone pass reads the sheared flag.
 * This renderer has no glow layer, renders opaque, and its head bone follows the look direction.
 */
package com.renradex.client.geo;

import com.geckolib.constant.dataticket.DataTicket;
import com.geckolib.model.DefaultedEntityGeoModel;
import com.geckolib.renderer.base.BoneSnapshots;
import com.geckolib.renderer.base.GeoRenderState;
import com.geckolib.renderer.base.RenderPassInfo;
import com.renradex.RenraDex;
import com.renradex.entity.Puffwool;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;

public class PuffwoolRenderer<R extends LivingEntityRenderState & GeoRenderState>
        extends SiftGeoRenderer<Puffwool, R> {

    private static final DataTicket<Integer> VARIANT = DataTicket.create("renradex_puffwool_variant", Integer.class);
    private static final DataTicket<Boolean> SHEARED = DataTicket.create("renradex_puffwool_sheared", Boolean.class);
    private static final String[] WOOL_BONES = {"wool", "head_wool"};

    public PuffwoolRenderer(EntityRendererProvider.Context context) {
        super(context, new DefaultedEntityGeoModel<Puffwool>(RenraDex.id("puffwool")) {
            @Override
            public Identifier getTextureResource(GeoRenderState renderState) {
                // Missing data falls back to variant number 0.
                int variant = renderState.getOrDefaultGeckolibData(VARIANT, 0);
                // The stored value is an ordinal, but the lookup goes through byId, so each
                // variant gets its own texture only while byId accepts ordinals.
                return RenraDex.id("textures/entity/puffwool_" + Puffwool.Variant.byId(variant).id() + ".png");
            }
        }, 0.5F, 1.0F, false, false, "head");
    }

    @Override
    public void extractRenderState(Puffwool entity, R state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        state.addGeckolibData(VARIANT, entity.getVariant().ordinal());
        state.addGeckolibData(SHEARED, entity.isSheared());
    }

    @Override
    public void adjustModelBonesForRender(RenderPassInfo<R> renderPassInfo, BoneSnapshots snapshots) {
        super.adjustModelBonesForRender(renderPassInfo, snapshots);
        // Missing data counts as not sheared, so the wool is shown.
        boolean sheared = renderPassInfo.getOrDefaultGeckolibData(SHEARED, false);
        for (String bone : WOOL_BONES) {
            // The flag is set either way on every pass, so the bones show again whenever the
            // entity reports not sheared.
            snapshots.get(bone).ifPresent(b -> b.skipRender(sheared));
        }
    }
}

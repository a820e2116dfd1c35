package com.renradex.client.geo;

import com.geckolib.constant.dataticket.DataTicket;
import com.geckolib.renderer.base.BoneSnapshots;
import com.geckolib.renderer.base.GeoRenderState;
import com.geckolib.renderer.base.RenderPassInfo;
import com.renradex.entity.Sunskink;
import com.renradex.registry.ModEntities;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

/**
 * The Sunskink renderer. A render-state data ticket carries the entity's
 * synced hasTail flag, so one renderer serves tailed and tailless skinks:
 * the model owns both tail bones and they are hidden for tailless ones.
 */
public class SunskinkRenderer<R extends LivingEntityRenderState & GeoRenderState>
        extends SiftGeoRenderer<Sunskink, R> {

    private static final DataTicket<Boolean> HAS_TAIL =
            DataTicket.create("renradex_sunskink_tail", Boolean.class);

    public SunskinkRenderer(EntityRendererProvider.Context context) {
        super(context, ModEntities.SUNSKINK.get(), 0.25f, 1.0f, true, false, "head");
    }

    @Override
    public void extractRenderState(Sunskink entity, R state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        // Read in adjustModelBonesForRender; extracted after super so the base state is filled
        // first.
        state.addGeckolibData(HAS_TAIL, entity.hasTail());
    }

    @Override
    public void adjustModelBonesForRender(RenderPassInfo<R> renderPassInfo, BoneSnapshots snapshots) {
        super.adjustModelBonesForRender(renderPassInfo, snapshots);
        // Defaults to true, so a render state without the ticket keeps the tail.
        boolean hasTail = renderPassInfo.getOrDefaultGeckolibData(HAS_TAIL, true);
        // Without a tail flag in the render state the tail stays visible.
        for (String name : new String[] {"tail", "tail_tip"}) {
            // Both bones follow the same flag and are set both ways on every pass; a bone missing
            // from the model is skipped.
            snapshots.get(name).ifPresent(b -> b.skipRender(!hasTail));
        }
    }
}

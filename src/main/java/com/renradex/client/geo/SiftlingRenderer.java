/*
 * Renders a Siftling whose skin and visible accessory both follow its profession. Each frame
 * extractRenderState copies the profession ordinal into the render state under the PROFESSION
 * ticket. The model's texture lookup and adjustModelBonesForRender then both read it back from
 * there, so the extract step must run first for either to see the current profession. Both fall
 * back to ordinal 0 when the ticket is absent.
 */
package com.renradex.client.geo;

import com.geckolib.constant.dataticket.DataTicket;
import com.geckolib.model.DefaultedEntityGeoModel;
import com.geckolib.renderer.base.BoneSnapshots;
import com.geckolib.renderer.base.GeoRenderState;
import com.geckolib.renderer.base.RenderPassInfo;
import com.renradex.RenraDex;
import com.renradex.entity.Siftling;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;

/**
 * The Siftling body model with a profession accessory. The skin resolves
 * from the synced profession ordinal, and
 * {@link #adjustModelBonesForRender} hides the accessory bones of every
 * profession but the active one.
 */
public class SiftlingRenderer<R extends LivingEntityRenderState & GeoRenderState>
        extends SiftGeoRenderer<Siftling, R> {

    private static final DataTicket<Integer> PROFESSION =
            DataTicket.create("renradex_siftling_profession", Integer.class);

    /**
     * Index i must line up with profession ordinal i: ordinal 2 shows only the scarf bone, and an
     * ordinal of 4 or more hides all four.
     */
    private static final String[] ACCESSORIES = {"satchel", "pick", "scarf", "tome"};

    public SiftlingRenderer(EntityRendererProvider.Context context) {
        super(context,
                new DefaultedEntityGeoModel<Siftling>(RenraDex.id("siftling")) {
                    @Override
                    public Identifier getTextureResource(GeoRenderState renderState) {
                        // With no ticket in the render state the default 0 picks the skin of
                        // Profession.byId(0).
                        int id = renderState.getOrDefaultGeckolibData(PROFESSION, 0);
                        return RenraDex.id(
                                "textures/entity/siftling_" + Siftling.Profession.byId(id).id() + ".png");
                    }
                },
                0.4f, 1.0f,
                true, false, "head");
    }

    @Override
    public void extractRenderState(Siftling entity, R state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        state.addGeckolibData(PROFESSION, entity.getProfession().ordinal());
    }

    @Override
    public void adjustModelBonesForRender(RenderPassInfo<R> renderPassInfo, BoneSnapshots snapshots) {
        super.adjustModelBonesForRender(renderPassInfo, snapshots);
        // Reads the ordinal stored by extractRenderState; with none stored, index 0 (satchel)
        // stays visible and the rest are hidden.
        int active = renderPassInfo.getOrDefaultGeckolibData(PROFESSION, 0);
        for (int i = 0; i < ACCESSORIES.length; i++) {
            // Bones missing from the model are skipped.
            boolean hidden = i != active;
            snapshots.get(ACCESSORIES[i]).ifPresent(bone -> bone.skipRender(hidden));
        }
    }
}

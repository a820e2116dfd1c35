/*
 * Renders the Kaleidarch boss, whose appearance depends on its phase number. extractRenderState
 * copies entity.phase() into the render state under the PHASE ticket. The model's texture lookup
 * and the bone pass both read that value back, defaulting to 1 when it is absent. Phases 0 and 1
 * share the base texture, while 2, 3 and 4 each have their own. showForms toggles the armor, wing
 * and halo bones by phase, and it is package-visible so the Mirror renderer can reuse it.
 */
package com.renradex.client.geo;

import com.geckolib.constant.dataticket.DataTicket;
import com.geckolib.model.DefaultedEntityGeoModel;
import com.geckolib.renderer.base.BoneSnapshots;
import com.geckolib.renderer.base.GeoRenderState;
import com.geckolib.renderer.base.RenderPassInfo;
import com.renradex.RenraDex;
import com.renradex.entity.boss.Kaleidarch;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;

/**
 * Kaleidarch: texture and visible forms follow the boss phase — armor up to
 * phase 1, wings from phase 3, halo from phase 4.
 */
public class KaleidarchRenderer<R extends LivingEntityRenderState & GeoRenderState>
        extends SiftGeoRenderer<Kaleidarch, R> {

    /**
     * This ticket carries the phase from the entity to the render state, because texture and bone
     * code see only the state, not the entity.
     */
    private static final DataTicket<Integer> PHASE = DataTicket.create("renradex_kaleidarch_phase", Integer.class);

    /**
     * The array is indexed directly by phase, so entries 0 and 1 repeat the base texture.
     */
    private static final Identifier[] TEXTURES = {
            RenraDex.id("textures/entity/kaleidarch.png"),
            RenraDex.id("textures/entity/kaleidarch.png"),
            RenraDex.id("textures/entity/kaleidarch_fractured.png"),
            RenraDex.id("textures/entity/kaleidarch_aurora.png"),
            RenraDex.id("textures/entity/kaleidarch_eclipse.png")
    };

    /** Armor plate bones — phase 0–1 only. */
    public static final String[] ARMOR = {
            "armor_chest", "armor_back", "left_pauldron", "right_pauldron",
            "armor_helm", "left_greave", "right_greave", "armor_skirt"
    };

    public KaleidarchRenderer(EntityRendererProvider.Context context) {
        super(context, new DefaultedEntityGeoModel<Kaleidarch>(RenraDex.id("kaleidarch")) {
            @Override
            public Identifier getTextureResource(GeoRenderState renderState) {
                int phase = renderState.getOrDefaultGeckolibData(PHASE, 1);
                // Clamping maps out-of-range phases to the nearest entry. For example, phase 7
                // uses the eclipse texture and phase -1 uses the base texture.
                return TEXTURES[Math.max(0, Math.min(4, phase))];
            }
        }, 2.6F, 1.4F, true, false, "head");
    }

    @Override
    public void extractRenderState(Kaleidarch entity, R state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        state.addGeckolibData(PHASE, entity.phase());
    }

    @Override
    public void adjustModelBonesForRender(RenderPassInfo<R> renderPassInfo, BoneSnapshots snapshots) {
        super.adjustModelBonesForRender(renderPassInfo, snapshots);
        int phase = renderPassInfo.renderState().getOrDefaultGeckolibData(PHASE, 1);
        // Phase 2 shows no armor, wings or halo; phase 3 shows wings only; phase 4 shows wings and
        // halo.
        showForms(snapshots, phase <= 1, phase >= 3, phase >= 4);
    }

    /** Shared with the Mirror, which hides all three forms. */
    static void showForms(BoneSnapshots snapshots, boolean armor, boolean wings, boolean halo) {
        for (String bone : ARMOR) {
            // Both the bone and its children are skipped so attached sub-bones hide with it. Names
            // the model lacks are ignored through ifPresent.
            snapshots.get(bone).ifPresent(b -> b.skipRender(!armor).skipChildrenRender(!armor));
        }
        for (String bone : new String[]{"left_wing", "right_wing"}) {
            snapshots.get(bone).ifPresent(b -> b.skipRender(!wings).skipChildrenRender(!wings));
        }
        snapshots.get("halo").ifPresent(b -> b.skipRender(!halo).skipChildrenRender(!halo));
    }

    @Override
    protected float getDeathMaxRotation(GeoRenderState renderState) {
        // No tip-over rotation on death
        return 0.0F;
    }
}

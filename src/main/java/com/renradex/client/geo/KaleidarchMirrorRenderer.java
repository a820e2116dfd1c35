/*
 * Draws the Kaleidarch Mirror using the kaleidarch model and animation resources, but with a fixed
 * mirror texture supplied by an anonymous model subclass. It renders translucent, with a glow
 * layer and a look-following head. After the shared bone pass, it hides every armor, wing and halo
 * bone by calling KaleidarchRenderer.showForms with all three flags false, so the mirror never
 * shows the boss's phase forms.
 */
package com.renradex.client.geo;

import com.geckolib.model.DefaultedEntityGeoModel;
import com.geckolib.renderer.base.BoneSnapshots;
import com.geckolib.renderer.base.GeoRenderState;
import com.geckolib.renderer.base.RenderPassInfo;
import com.renradex.RenraDex;
import com.renradex.entity.boss.KaleidarchMirror;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;

/**
 * Kaleidarch Mirror: the Kaleidarch model with its own texture, drawn
 * without armor, wings or halo.
 */
public class KaleidarchMirrorRenderer<R extends LivingEntityRenderState & GeoRenderState>
        extends SiftGeoRenderer<KaleidarchMirror, R> {

    private static final Identifier TEXTURE = RenraDex.id("textures/entity/kaleidarch_mirror.png");

    public KaleidarchMirrorRenderer(EntityRendererProvider.Context context) {
        super(context, new DefaultedEntityGeoModel<KaleidarchMirror>(RenraDex.id("kaleidarch")) {
            @Override
            public Identifier getTextureResource(GeoRenderState renderState) {
                // The texture is returned regardless of render state, so no phase data is needed
                // here.
                return TEXTURE;
            }
        }, 0.6F, 0.75F, true, true, "head");
    }

    @Override
    public void adjustModelBonesForRender(RenderPassInfo<R> renderPassInfo, BoneSnapshots snapshots) {
        // The parent pass runs first so the head still follows the look direction before the form
        // bones are hidden.
        super.adjustModelBonesForRender(renderPassInfo, snapshots);
        KaleidarchRenderer.showForms(snapshots, false, false, false);
    }
}

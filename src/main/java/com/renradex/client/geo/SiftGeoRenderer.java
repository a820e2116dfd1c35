/*
 * Base GeckoLib entity renderer that the mob renderers extend, configured entirely through
 * constructor arguments. One constructor builds a default model from the entity type's registry
 * id, and the other takes a ready model. Each frame it can swap in a translucent render type and
 * multiplies the model scale by the base scale, further scaled by 0.55 for babies. In the bone
 * pass it turns the named head bone by the entity's look pitch and yaw. The glow layer is attached
 * once at construction when requested, and an override of adjustModelBonesForRender that skips
 * super loses the head tracking.
 */
package com.renradex.client.geo;

import com.geckolib.animatable.GeoAnimatable;
import com.geckolib.model.DefaultedEntityGeoModel;
import com.geckolib.model.GeoModel;
import com.geckolib.renderer.GeoEntityRenderer;
import com.geckolib.renderer.base.BoneSnapshots;
import com.geckolib.renderer.base.GeoRenderState;
import com.geckolib.renderer.base.RenderPassInfo;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

import org.jspecify.annotations.Nullable;

/**
 * Shared GeckoLib renderer for The Sift's mobs: optional glow layer, optional
 * translucent render type, per-mob shadow and scale, and an optional head bone
 * that follows the look direction on top of the animation.
 */
public class SiftGeoRenderer<T extends LivingEntity & GeoAnimatable, R extends LivingEntityRenderState & GeoRenderState>
        extends GeoEntityRenderer<T, R> {

    private final boolean translucent;
    /**
     * Null disables head tracking.
     */
    private final @Nullable String headBone;
    private final float baseScale;

    public SiftGeoRenderer(EntityRendererProvider.Context context, EntityType<? extends T> type,
                           float shadowRadius, float scale, boolean glow, boolean translucent,
                           @Nullable String headBone) {
        // The model is looked up by the type's registry id, so the model resources must be named
        // after that id.
        this(context, new DefaultedEntityGeoModel<>(BuiltInRegistries.ENTITY_TYPE.getKey(type)),
                shadowRadius, scale, glow, translucent, headBone);
    }

    /** For mobs whose model isn't named after their entity type id. */
    public SiftGeoRenderer(EntityRendererProvider.Context context, GeoModel<T> model,
                           float shadowRadius, float scale, boolean glow, boolean translucent,
                           @Nullable String headBone) {
        super(context, model);
        // Assigning the inherited shadowRadius field is what the parent's shadow radius lookup
        // uses.
        this.shadowRadius = shadowRadius;
        this.translucent = translucent;
        this.headBone = headBone;
        this.baseScale = scale;
        if (glow) {
            withRenderLayer(new SiftGlowLayer<>(this));
        }
    }

    @Override
    public @Nullable RenderType getRenderType(R renderState, Identifier texture) {
        // When not translucent, the parent chooses the render type.
        return translucent ? RenderTypes.entityTranslucent(texture) : super.getRenderType(renderState, texture);
    }

    /** Baby forms render at a fixed share of the adult scale. */
    private static final float BABY_SCALE = 0.55F;

    @Override
    public void scaleModelForRender(RenderPassInfo<R> renderPassInfo, float widthScale, float heightScale) {
        // For example, a base scale of 1.4 for a baby becomes 1.4 × 0.55 = 0.77 on both axes.
        float s = baseScale * (renderPassInfo.renderState().isBaby ? BABY_SCALE : 1.0F);
        super.scaleModelForRender(renderPassInfo, widthScale * s, heightScale * s);
    }

    @Override
    public void adjustModelBonesForRender(RenderPassInfo<R> renderPassInfo, BoneSnapshots snapshots) {
        // Without a head bone, the bones are left exactly as animated.
        if (headBone == null) {
            return;
        }
        R renderState = renderPassInfo.renderState();
        // Added on top of the animated head rotation
        snapshots.get(headBone).ifPresent(bone -> {
            // xRot and yRot are in degrees and are converted to radians. For example, a 30° pitch
            // lowers rotX by about 0.524.
            bone.setRotX(bone.getRotX() - renderState.xRot * Mth.DEG_TO_RAD);
            bone.setRotY(bone.getRotY() - renderState.yRot * Mth.DEG_TO_RAD);
        });
    }
}

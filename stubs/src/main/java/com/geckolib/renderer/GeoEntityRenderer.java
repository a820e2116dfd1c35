// Stand-in for GeckoLib's com.geckolib.renderer.GeoEntityRenderer: draws an entity's GeckoLib model.
package com.geckolib.renderer;

import java.util.*;

import com.geckolib.model.GeoModel;
import com.geckolib.renderer.base.*;
import com.geckolib.renderer.layer.GeoRenderLayer;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.entity.state.*;
import net.minecraft.client.renderer.rendertype.*;
import net.minecraft.resources.Identifier;

public class GeoEntityRenderer<T extends net.minecraft.world.entity.Entity & com.geckolib.animatable.GeoAnimatable, R extends EntityRenderState & GeoRenderState>
        extends EntityRenderer<T, R> implements GeoRenderer<T, Void, R> {
    private final GeoModel<T> model;
    private final List<GeoRenderLayer<T, Void, R>> layers = new ArrayList<>();
    public RenderPassInfo<R> lastPass;
    public final List<RenderType> lastRenderTypes = new ArrayList<>();

    public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) { super(context); this.model = model; }
    @Override public GeoModel<T> getGeoModel() { return model; }
    public GeoEntityRenderer<T, R> withRenderLayer(GeoRenderLayer<T, Void, R> layer) { layers.add(layer); return this; }
    @SuppressWarnings("unchecked")
    @Override public R createRenderState() { return (R) new LivingEntityRenderState(); }
    public RenderType getRenderType(R renderState, Identifier texture) { return RenderTypes.entityCutout(texture); }
    public int getRenderColor(T animatable, Void relatedObject, float partialTick) { return -1; }
    protected float getDeathMaxRotation(GeoRenderState renderState) { return 90; }
    public void adjustModelBonesForRender(RenderPassInfo<R> renderPassInfo, BoneSnapshots snapshots) {}
    public void scaleModelForRender(RenderPassInfo<R> renderPassInfo, float widthScale, float heightScale) {
        renderPassInfo.widthScale = widthScale;
        renderPassInfo.heightScale = heightScale;
    }

    @Override
    public void extractRenderState(T entity, R state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        state.color = getRenderColor(entity, null, partialTick);
    }

    /**
     * Nothing is drawn in this stub, unlike GeckoLib, which renders the model's geometry; here
     * submit only records the pass and the render types of the base model and of each layer.
     */
    @Override
    protected void submit(R state) {
        super.submit(state);
        lastPass = new RenderPassInfo<>(state);
        scaleModelForRender(lastPass, 1, 1);
        adjustModelBonesForRender(lastPass, lastPass.bones);
        lastRenderTypes.clear();
        lastRenderTypes.add(getRenderType(state, model.getTextureResource(state)));
        layers.forEach(layer -> lastRenderTypes.add(layer.render(state)));
    }
}

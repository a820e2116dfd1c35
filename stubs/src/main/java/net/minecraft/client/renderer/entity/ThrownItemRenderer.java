// Stand-in for Minecraft's net.minecraft.client.renderer.entity.ThrownItemRenderer: a thrown item drawn as its item.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.state.EntityRenderState;

public class ThrownItemRenderer<T extends net.minecraft.world.entity.Entity> extends EntityRenderer<T, EntityRenderState> {
    public ThrownItemRenderer(EntityRendererProvider.Context context, float scale, boolean fullBright) { super(context); }
    @Override public EntityRenderState createRenderState() { return new EntityRenderState(); }
}

// Stand-in for Minecraft's net.minecraft.client.renderer.entity.state.LivingEntityRenderState: a living entity's frame state.
package net.minecraft.client.renderer.entity.state;

public class LivingEntityRenderState extends EntityRenderState {
    public boolean isBaby;
    public float xRot, yRot;
}

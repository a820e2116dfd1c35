// Stand-in for Minecraft's net.minecraft.client.renderer.entity.EntityRenderer: extracts an entity's frame state and draws it.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.state.*;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;

public abstract class EntityRenderer<T extends Entity, S extends EntityRenderState> {
    protected float shadowRadius;
    public float lastShadowRadius;

    protected EntityRenderer(EntityRendererProvider.Context context) {}
    public abstract S createRenderState();
    protected AABB getBoundingBoxForCulling(T entity, float partialTick) { return entity.getBoundingBox(); }
    protected float getShadowRadius(S state) { return shadowRadius; }
    protected void submit(S state) { lastShadowRadius = getShadowRadius(state); }

    /**
     * Fills only age and, for living entities, baby, pitch and head yaw; the game also extracts
     * position, name tag and light.
     */
    public void extractRenderState(T entity, S state, float partialTick) {
        state.ageInTicks = entity.tickCount + partialTick;
        if (entity instanceof LivingEntity living && state instanceof LivingEntityRenderState s) {
            s.isBaby = living.isBaby();
            s.xRot = entity.getXRot();
            s.yRot = Mth.wrapDegrees(living.yHeadRot - living.yBodyRot);
        }
    }

    public S render(T entity, float partialTick, Vec3 camera) {
        if (!getBoundingBoxForCulling(entity, partialTick).inflate(128).intersects(new AABB(camera, camera))) return null;
        S state = createRenderState();
        extractRenderState(entity, state, partialTick);
        submit(state);
        return state;
    }
}

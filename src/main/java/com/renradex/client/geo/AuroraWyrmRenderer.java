package com.renradex.client.geo;

import com.geckolib.constant.dataticket.DataTicket;
import com.geckolib.renderer.base.BoneSnapshots;
import com.geckolib.renderer.base.GeoRenderState;
import com.geckolib.renderer.base.RenderPassInfo;
import com.renradex.entity.boss.AuroraWyrm;
import com.renradex.entity.boss.WyrmPart;
import com.renradex.registry.ModEntities;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Aurora Wyrm: each "segment_N" bone is moved to the matching trailing body
 * part (interpolated in world space, then turned into model space) and rotated
 * to face the piece ahead of it.
 */
public class AuroraWyrmRenderer<R extends LivingEntityRenderState & GeoRenderState>
        extends SiftGeoRenderer<AuroraWyrm, R> {

    /** Model scale; world offsets are divided by it to get model units. */
    public static final float SCALE = 2.4F;
    /**
     * Holds five floats per segment: the x, y and z translation in model pixels, then yaw and
     * pitch in radians.
     */
    private static final DataTicket<float[]> SEGMENTS = DataTicket.create("renradex_wyrm_segments", float[].class);

    public AuroraWyrmRenderer(EntityRendererProvider.Context context) {
        super(context, ModEntities.AURORA_WYRM.get(), 1.2F, SCALE, true, false, null);
    }

    @Override
    protected AABB getBoundingBoxForCulling(AuroraWyrm entity, float partialTicks) {
        // Inflated by 20 blocks so trailing segments still render when the root's box is
        // off-screen.
        return super.getBoundingBoxForCulling(entity, partialTicks).inflate(20.0D);
    }

    @Override
    public void extractRenderState(AuroraWyrm entity, R state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        WyrmPart[] parts = entity.getSegments();
        // Capped at 11 segments, matching the bones segment_0 to segment_10.
        int n = Math.min(parts.length, 11);
        float[] data = new float[n * 5];
        float bodyYaw = Mth.rotLerp(partialTick, entity.yBodyRotO, entity.yBodyRot);
        float frameYaw = -(180.0F - bodyYaw) * Mth.DEG_TO_RAD; // rotates world offsets into the body's frame
        float dcos = Mth.cos(frameYaw);
        float dsin = Mth.sin(frameYaw);
        Vec3 root = entity.getPosition(partialTick);
        Vec3 prev = root;
        float prevYaw = bodyYaw;
        float prevPitch = 0.0F;
        for (int i = 0; i < n; i++) {
            Vec3 pos = parts[i].getPosition(partialTick);
            Vec3 rel = pos.subtract(root);
            double rx = rel.x * dcos + rel.z * dsin;
            double rz = -rel.x * dsin + rel.z * dcos;
            // Rest offset of segment i along Z, in blocks; subtracted so the bone lands on the part
            double localZ = (12 + 10 * i) / 16.0;
            // Blocks become model pixels by dividing by SCALE and multiplying by 16, so a
            // 2.4-block offset is 16 pixels.
            data[i * 5] = (float) (-(rx / SCALE) * 16.0); // model X is mirrored
            data[i * 5 + 1] = (float) (rel.y / SCALE * 16.0);
            data[i * 5 + 2] = (float) ((rz / SCALE - localZ) * 16.0);
            Vec3 toPrev = prev.subtract(pos);
            float yaw = prevYaw;
            float pitch = prevPitch;
            // When a part sits almost on the one ahead (under 0.01 blocks apart), atan2 is
            // unstable, so the previous angles carry over.
            if (toPrev.lengthSqr() > 1.0E-4D) {
                // The -90 turns the atan2 angle, which is measured from +X, into Minecraft's yaw.
                yaw = (float) (Mth.atan2(toPrev.z, toPrev.x) * Mth.RAD_TO_DEG) - 90.0F;
                pitch = (float) (Mth.atan2(toPrev.y, toPrev.horizontalDistance()) * Mth.RAD_TO_DEG);
            }
            // Stored relative to the body yaw and wrapped to -180..180, so the bone turns the
            // short way.
            data[i * 5 + 3] = Mth.wrapDegrees(bodyYaw - yaw) * Mth.DEG_TO_RAD;
            data[i * 5 + 4] = pitch * Mth.DEG_TO_RAD;
            prev = pos;
            prevYaw = yaw;
            prevPitch = pitch;
        }
        state.addGeckolibData(SEGMENTS, data);
    }

    @Override
    public void adjustModelBonesForRender(RenderPassInfo<R> renderPassInfo, BoneSnapshots snapshots) {
        // Head pitch follows the look direction
        LivingEntityRenderState rs = renderPassInfo.renderState();
        // This renderer passes no head bone to the base class and skips super, so head pitch is
        // applied here.
        snapshots.get("head").ifPresent(bone -> bone.setRotX(bone.getRotX() - rs.xRot * Mth.DEG_TO_RAD));

        float[] data = renderPassInfo.getGeckolibData(SEGMENTS);
        if (data == null) {
            return;
        }
        // Side-to-side sway that ripples down the body over time
        for (int i = 0; i < data.length / 5; i++) {
            int o = i * 5;
            // Each segment lags the one ahead by 0.6 rad of phase, so the sway travels down the
            // body. The amplitude is 0.14 rad.
            float undul = Mth.sin(rs.ageInTicks * 0.15F - i * 0.6F) * 0.14F;
            snapshots.get("segment_" + i).ifPresent(bone -> {
                bone.setTranslation(data[o], data[o + 1], data[o + 2]);
                bone.setRotY(data[o + 3]);
                bone.setRotX(data[o + 4]);
                bone.setRotZ(undul);
            });
        }
    }
}

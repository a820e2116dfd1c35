// Stand-in for Minecraft's net.minecraft.world.level.portal.TeleportTransition: where an entity is carried.
package net.minecraft.world.level.portal;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public record TeleportTransition(ServerLevel newLevel, Vec3 position, Vec3 deltaMovement, float yRot, float xRot,
                                 PostTeleportTransition postTeleportTransition) {
    public static final PostTeleportTransition DO_NOTHING = entity -> {};
    /**
     * Sounds for any entity here; Minecraft's plays only for a teleported server player.
     */
    public static final PostTeleportTransition PLAY_PORTAL_SOUND = entity -> entity.level().playSound(null,
            entity.getX(), entity.getY(), entity.getZ(), SoundEvents.PORTAL_TRAVEL, SoundSource.AMBIENT, 0.25F, 1.0F);

    public TeleportTransition(ServerLevel newLevel, Vec3 position, Vec3 deltaMovement, float yRot, float xRot) {
        this(newLevel, position, deltaMovement, yRot, xRot, DO_NOTHING);
    }

    public interface PostTeleportTransition { void onTransition(Entity entity); }
}

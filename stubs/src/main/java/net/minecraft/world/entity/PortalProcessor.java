// Stand-in for Minecraft's net.minecraft.world.entity.PortalProcessor: an entity's stay in a portal; it counts the ticks spent inside and, once the portal's transition time is reached, asks it where to go.
package net.minecraft.world.entity;

import org.jspecify.annotations.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Portal;
import net.minecraft.world.level.portal.TeleportTransition;

public class PortalProcessor {
    private final Portal portal;
    private BlockPos entryPosition;
    private int portalTime;
    private boolean insidePortalThisTick;

    public PortalProcessor(Portal portal, BlockPos entryPosition) {
        this.portal = portal;
        this.entryPosition = entryPosition;
        this.insidePortalThisTick = true;
    }

    /**
     * One tick of the stay: true when the entity has been inside long enough to be carried. Outside the
     * portal the time runs back down.
     */
    public boolean processPortalTeleportation(ServerLevel level, Entity entity, boolean canChangeDimensions) {
        if (!insidePortalThisTick) {
            portalTime = Math.max(portalTime - 4, 0);
            return false;
        }
        insidePortalThisTick = false;
        return canChangeDimensions && portalTime++ >= portal.getPortalTransitionTime(level, entity);
    }

    public @Nullable TeleportTransition getPortalDestination(ServerLevel level, Entity entity) {
        return portal.getPortalDestination(level, entity, entryPosition);
    }

    public Portal.Transition getPortalLocalTransition() {
        return portal.getLocalTransition();
    }

    /** True once the entity has been out of the portal long enough for its stay to be forgotten. */
    public boolean hasExpired() {
        return portalTime <= 0;
    }

    public BlockPos getEntryPosition() {
        return entryPosition;
    }

    public void updateEntryPosition(BlockPos pos) {
        entryPosition = pos;
    }

    public int getPortalTime() {
        return portalTime;
    }

    public boolean isInsidePortalThisTick() {
        return insidePortalThisTick;
    }

    public void setAsInsidePortalThisTick(boolean inside) {
        insidePortalThisTick = inside;
    }

    public boolean isSamePortal(Portal other) {
        return portal == other;
    }
}

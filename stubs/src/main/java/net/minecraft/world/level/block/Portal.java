// Stand-in for Minecraft's net.minecraft.world.level.block.Portal: a block that carries entities elsewhere.
package net.minecraft.world.level.block;

import org.jspecify.annotations.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.portal.TeleportTransition;

public interface Portal {
    /** How many ticks an entity must stand in the portal before it is carried. */
    default int getPortalTransitionTime(ServerLevel level, Entity entity) { return 0; }

    /** Where the entity goes from the portal block at pos; null when it cannot go. */
    @Nullable TeleportTransition getPortalDestination(ServerLevel level, Entity entity, BlockPos pos);

    default Transition getLocalTransition() { return Transition.NONE; }

    enum Transition { CONFUSION, NONE }
}

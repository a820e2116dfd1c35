// Stand-in for Minecraft Forge's net.minecraftforge.event.entity.SpawnPlacementRegisterEvent: spawn rules per entity type.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.eventbus.api.bus.*;

public final class SpawnPlacementRegisterEvent {
    /** How a rule joins an earlier one; the stand-in's types have none, so each rule stands alone. */
    public enum Operation { OR, AND, REPLACE }

    public static EventBus<SpawnPlacementRegisterEvent> getBus(BusGroup modBus) { return modBus.bus(SpawnPlacementRegisterEvent.class); }

    /** A null placement or heightmap keeps the default one. */
    public <T extends Entity> void register(EntityType<T> type, SpawnPlacementType placement, Heightmap.Types heightmap,
                                            SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) {
        // Operation is ignored; in Forge, AND and OR merge predicates.
        SpawnPlacements.register(type, placement != null ? placement : SpawnPlacements.getPlacementType(type),
                heightmap != null ? heightmap : SpawnPlacements.getHeightmapType(type), predicate);
    }
}

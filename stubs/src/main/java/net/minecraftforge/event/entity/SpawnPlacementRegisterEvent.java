// Stand-in for Minecraft Forge's net.minecraftforge.event.entity.SpawnPlacementRegisterEvent: the mod-bus event in
// which mods give entity types their spawn placement, heightmap and spawn rule (kept in SpawnPlacements).
package net.minecraftforge.event.entity;

import java.util.HashMap;
import java.util.Map;

import org.jspecify.annotations.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacementType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.eventbus.api.bus.EventBus;

public final class SpawnPlacementRegisterEvent {
    /** How a rule joins the one registered before it in this event. */
    public enum Operation {
        OR,
        AND,
        REPLACE
    }

    private record Entry<T extends Entity>(SpawnPlacementType placement, Heightmap.Types heightmap,
                                           SpawnPlacements.SpawnPredicate<T> predicate) {}

    private final Map<EntityType<?>, Entry<?>> entries = new HashMap<>();

    public static EventBus<SpawnPlacementRegisterEvent> getBus(BusGroup modBus) {
        return modBus.bus(SpawnPlacementRegisterEvent.class);
    }

    /** Registers the type's placement; a null placement or heightmap keeps the one registered before. */
    @SuppressWarnings("unchecked")
    public <T extends Entity> void register(EntityType<T> type, @Nullable SpawnPlacementType placement,
                                            Heightmap.@Nullable Types heightmap, SpawnPlacements.SpawnPredicate<T> predicate,
                                            Operation operation) {
        Entry<T> old = (Entry<T>) entries.get(type);
        SpawnPlacementType place = placement != null ? placement
                : old != null ? old.placement : SpawnPlacements.getPlacementType(type);
        Heightmap.Types height = heightmap != null ? heightmap
                : old != null ? old.heightmap : SpawnPlacements.getHeightmapType(type);
        SpawnPlacements.SpawnPredicate<T> rule = old == null || operation == Operation.REPLACE ? predicate
                : operation == Operation.AND
                ? (t, level, reason, pos, random) -> old.predicate.test(t, level, reason, pos, random) && predicate.test(t, level, reason, pos, random)
                : (t, level, reason, pos, random) -> old.predicate.test(t, level, reason, pos, random) || predicate.test(t, level, reason, pos, random);
        entries.put(type, new Entry<>(place, height, rule));
        SpawnPlacements.register(type, place, height, rule);
    }
}

/*
 * An amphibious melee monster: water costs its pathfinding nothing, it swims at full land
 * efficiency, and it never drowns.
 */
package com.renradex.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.PathType;

/** A Mireling: the Mire Mother's amphibious brood, at home in water as on land. */
public class Mireling extends SiftMonster {

    public Mireling(EntityType<? extends Mireling> type, Level level) {
        super(type, level);
        // A zero malus lets paths cross water as if it were open ground, instead of being avoided.
        setPathfindingMalus(PathType.WATER, 0.0F);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Full water movement efficiency keeps its speed from dropping while it is in water.
        return attributes(18.0, 4.0, 0.25)
            .add(Attributes.WATER_MOVEMENT_EFFICIENCY, 1.0);
    }

    @Override
    public boolean canBreatheUnderwater() {
        // Always true, so its air supply never runs out under water.
        return true;
    }
}

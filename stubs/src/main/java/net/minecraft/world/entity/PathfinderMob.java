// Stand-in for Minecraft's net.minecraft.world.entity.PathfinderMob: a mob that walks to places of its choosing.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.*;

public abstract class PathfinderMob extends Mob {
    protected PathfinderMob(EntityType<? extends PathfinderMob> type, Level level) { super(type, level); }

    /** How much the mob likes to walk to pos; negative means never (nor spawn there). */
    public float getWalkTargetValue(BlockPos pos, LevelReader level) { return 0.0F; }
    @Override public boolean checkSpawnRules(LevelAccessor level, EntitySpawnReason reason) { return getWalkTargetValue(blockPosition(), level) >= 0.0F; }
}

// Stand-in for Minecraft's net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation: takes a swimmer somewhere through fluid, and nowhere from out of it (a straight line here).
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class WaterBoundPathNavigation extends PathNavigation {
    public WaterBoundPathNavigation(Mob mob, Level level) { super(mob, level); }

    /** Only a swimmer in fluid finds a way. */
    @Override protected boolean canUpdatePath() { return mob.isInWater(); }
}

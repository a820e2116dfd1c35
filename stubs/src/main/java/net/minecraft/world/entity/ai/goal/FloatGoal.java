// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.FloatGoal: keeps a mob swimming up in water.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.Mob;

public class FloatGoal extends Goal {
    private final Mob mob;

    public FloatGoal(Mob mob) {
        this.mob = mob;
        setFlags(EnumSet.of(Flag.JUMP));
    }

    /**
     * Water only; Minecraft's also fires in lava.
     */
    @Override public boolean canUse() { return mob.isInWater(); }
    @Override public void tick() { mob.setJumping(mob.getRandom().nextFloat() < 0.8F); }
}

// Stand-in for Minecraft's net.minecraft.world.entity.monster.Monster: a hostile pathfinding mob.
package net.minecraft.world.entity.monster;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.*;

public abstract class Monster extends PathfinderMob implements Enemy {
    protected Monster(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        xpReward = 5;
    }

    public static AttributeSupplier.Builder createMonsterAttributes() { return createMobAttributes().add(Attributes.ATTACK_DAMAGE); }

    /** Valid ground is enough (the stand-in has no light levels). */
    public static boolean checkMonsterSpawnRules(EntityType<? extends Monster> type, LevelAccessor level, EntitySpawnReason reason, BlockPos pos, RandomSource random) {
        return checkMobSpawnRules(type, level, reason, pos, random);
    }
}

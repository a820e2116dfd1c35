// Stand-in for Minecraft's net.minecraft.world.entity.Mob: a living entity run by goals, with a target and a home.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.control.*;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.phys.*;

public abstract class Mob extends LivingEntity {
    protected final GoalSelector goalSelector = new GoalSelector(), targetSelector = new GoalSelector();
    protected int xpReward;
    protected LookControl lookControl = new LookControl(this);
    protected MoveControl moveControl = new MoveControl(this);
    protected PathNavigation navigation;
    private LivingEntity target;
    private BlockPos home;
    private int homeRadius = -1;
    private boolean persistenceRequired, noAi;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        navigation = createNavigation(level);
        registerGoals();
    }

    public static AttributeSupplier.Builder createMobAttributes() { return createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16).add(Attributes.ATTACK_KNOCKBACK); }
    protected void registerGoals() {}
    protected PathNavigation createNavigation(Level level) { return new PathNavigation(this, level); }
    public PathNavigation getNavigation() { return navigation; }
    public LookControl getLookControl() { return lookControl; }
    public MoveControl getMoveControl() { return moveControl; }
    @Override public boolean isEffectiveAi() { return super.isEffectiveAi() && !noAi; }
    public void setNoAi(boolean noAi) { this.noAi = noAi; }
    /** A mob's speed is also its forward input. */
    @Override public void setSpeed(float speed) { super.setSpeed(speed); setZza(speed); }

    @Override
    protected final void serverAiStep() {
        checkDespawn();
        if (isRemoved() || !(level() instanceof ServerLevel level)) return;
        jumping = false;
        targetSelector.tick();
        goalSelector.tick();
        navigation.tick();
        customServerAiStep(level);
        moveControl.tick();
        lookControl.tick();
    }

    protected void customServerAiStep(ServerLevel level) {}

    protected SoundEvent getAmbientSound() { return null; }
    public int getAmbientSoundInterval() { return 80; }
    public LivingEntity getTarget() { return target; }
    public void setTarget(LivingEntity target) { this.target = target; }

    public boolean canAttack(LivingEntity entity) {
        return entity != this && entity.isAlive() && !(entity instanceof Player p && (p.isCreative() || p.isSpectator()));
    }

    public boolean doHurtTarget(ServerLevel level, Entity target) {
        boolean hit = target.hurtServer(level, damageSources().mobAttack(this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE));
        AttributeInstance knockback = getAttribute(Attributes.ATTACK_KNOCKBACK);
        if (hit && knockback != null && target instanceof LivingEntity living) {
            living.knockback(knockback.getValue() * 0.5, Mth.sin(getYRot() * Mth.DEG_TO_RAD), -Mth.cos(getYRot() * Mth.DEG_TO_RAD));
        }
        return hit;
    }

    public boolean isWithinMeleeAttackRange(LivingEntity entity) { return getBoundingBox().inflate(0.83, 0.0, 0.83).intersects(entity.getBoundingBox()); }
    @Override public InteractionResult interact(Player player, InteractionHand hand, Vec3 location) { return isAlive() ? mobInteract(player, hand) : InteractionResult.PASS; }
    protected InteractionResult mobInteract(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    public void setHomeTo(BlockPos pos, int radius) {
        home = pos.immutable();
        homeRadius = radius;
    }

    public boolean hasHome() { return home != null; }
    public BlockPos getHomePosition() { return home == null ? BlockPos.ZERO : home; }
    public boolean isWithinHome() { return isWithinHome(blockPosition()); }
    public boolean isWithinHome(BlockPos pos) { return home == null || Vec3.atCenterOf(pos).distanceToSqr(Vec3.atCenterOf(home)) < (double) homeRadius * homeRadius; }
    public void setPersistenceRequired() { persistenceRequired = true; }
    public boolean isPersistenceRequired() { return persistenceRequired; }
    public boolean removeWhenFarAway(double distanceToClosestPlayerSqr) { return true; }
    /** Navigation goes in straight lines here, so path costs change nothing. */
    public void setPathfindingMalus(PathType type, float malus) {}

    /** A mob that may despawn goes once every player is more than 128 blocks away. */
    private void checkDespawn() {
        // Only the 128-block rule exists here; Minecraft also despawns such a mob at random beyond
        // 32 blocks once it has been idle for a while, and removes hostile mobs on peaceful
        // difficulty.
        double nearest = level().players().stream().mapToDouble(p -> p.distanceToSqr(this)).min().orElse(0.0);
        if (!persistenceRequired && !getType().getCategory().isPersistent() && nearest > 128 * 128 && removeWhenFarAway(nearest)) discard();
    }

    /**
     * Returns data and changes nothing; Minecraft's version also adds a random bonus to follow
     * range and may make the mob left-handed.
     */
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, EntitySpawnReason reason, SpawnGroupData data) {
        return data;
    }

    public boolean checkSpawnRules(LevelAccessor level, EntitySpawnReason reason) { return true; }

    public boolean checkSpawnObstruction(LevelReader level) {
        AABB box = getBoundingBox();
        for (BlockPos pos : BlockPos.betweenClosed(BlockPos.containing(box.minX, box.minY, box.minZ), BlockPos.containing(box.maxX, box.maxY, box.maxZ))) {
            if (!level.getFluidState(pos).isEmpty()) return false;
        }
        return level.noCollision(box);
    }

    public static boolean checkMobSpawnRules(EntityType<? extends Mob> type, LevelAccessor level, EntitySpawnReason reason, BlockPos pos, RandomSource random) {
        return reason == EntitySpawnReason.SPAWNER || level.getBlockState(pos.below()).isValidSpawn(level, pos.below(), type);
    }
}

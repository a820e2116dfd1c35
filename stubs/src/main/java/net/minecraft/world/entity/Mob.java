// Stand-in for Minecraft's net.minecraft.world.entity.Mob: a living entity with AI: goal and target selectors run
// by priority each server tick, straight-line navigation, move and look controls, a target, melee attacks, a home
// it is bound to, ambient sounds and despawning.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import org.jspecify.annotations.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Mob extends LivingEntity {
    protected final GoalSelector goalSelector = new GoalSelector();
    protected final GoalSelector targetSelector = new GoalSelector();
    protected int xpReward;
    protected LookControl lookControl;
    protected MoveControl moveControl;
    protected PathNavigation navigation;
    private @Nullable LivingEntity target;
    private boolean persistenceRequired;
    private boolean noAi;
    private @Nullable BlockPos homePosition;
    private int homeRadius = -1;
    private int ambientSoundTime;
    private final Map<PathType, Float> pathfindingMalus = new EnumMap<>(PathType.class);

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.lookControl = new LookControl(this);
        this.moveControl = new MoveControl(this);
        this.navigation = createNavigation(level);
        registerGoals();
    }

    /** The attributes every mob has. */
    public static AttributeSupplier.Builder createMobAttributes() {
        return LivingEntity.createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16.0).add(Attributes.ATTACK_KNOCKBACK);
    }

    /** Adds the mob's goals (called once, when it is made). */
    protected void registerGoals() {}

    protected PathNavigation createNavigation(Level level) {
        return new PathNavigation(this, level);
    }

    public PathNavigation getNavigation() {
        return navigation;
    }

    public LookControl getLookControl() {
        return lookControl;
    }

    public MoveControl getMoveControl() {
        return moveControl;
    }

    public int getHeadRotSpeed() {
        return 10;
    }

    public int getMaxHeadXRot() {
        return 40;
    }

    // ---- AI ----

    @Override
    public boolean isEffectiveAi() {
        return super.isEffectiveAi() && !noAi;
    }

    public void setNoAi(boolean noAi) {
        this.noAi = noAi;
    }

    public boolean isNoAi() {
        return noAi;
    }

    /** Each server tick: despawn check, target selector, goal selector, navigation, the mob's own step, controls. */
    @Override
    protected final void serverAiStep() {
        if (!(level() instanceof ServerLevel level)) return;
        checkDespawn();
        if (isRemoved()) return;
        targetSelector.tick();
        goalSelector.tick();
        navigation.tick();
        customServerAiStep(level);
        moveControl.tick();
        lookControl.tick();
    }

    /** The mob's own server-side logic, after its goals each tick. */
    protected void customServerAiStep(ServerLevel level) {}

    @Override
    public void baseTick() {
        super.baseTick();
        if (level() instanceof ServerLevel && isAlive() && random.nextInt(1000) < ambientSoundTime++) {
            ambientSoundTime = -getAmbientSoundInterval();
            SoundEvent sound = getAmbientSound();
            if (sound != null) playSound(sound, getSoundVolume(), getVoicePitch());
        }
    }

    // ---- Target and combat ----

    public @Nullable LivingEntity getTarget() {
        return target;
    }

    public void setTarget(@Nullable LivingEntity target) {
        this.target = target;
    }

    /** Whether the mob may attack the entity: alive, not itself, not a creative or spectating player. */
    public boolean canAttack(LivingEntity entity) {
        if (entity == this || !entity.isAlive() || entity.isInvulnerable()) return false;
        return !(entity instanceof Player player) || !player.isCreative() && !player.isSpectator();
    }

    /** A melee hit: the attack-damage attribute, then the attack-knockback attribute. */
    public boolean doHurtTarget(ServerLevel level, Entity target) {
        float damage = (float) getAttributeValue(Attributes.ATTACK_DAMAGE);
        DamageSource source = damageSources().mobAttack(this);
        boolean hit = target.hurtServer(level, source, damage);
        if (hit) {
            AttributeInstance knockback = getAttribute(Attributes.ATTACK_KNOCKBACK);
            double strength = knockback == null ? 0.0 : knockback.getValue();
            if (strength > 0.0 && target instanceof LivingEntity living) {
                living.knockback(strength * 0.5, Mth.sin(getYRot() * Mth.DEG_TO_RAD), -Mth.cos(getYRot() * Mth.DEG_TO_RAD));
                setDeltaMovement(getDeltaMovement().multiply(0.6, 1.0, 0.6));
            }
            setLastHurtMob(target);
        }
        return hit;
    }

    /** The box the mob reaches with a melee attack. */
    public AABB getAttackBoundingBox() {
        double reach = Math.sqrt(2.04) - 0.6;
        return getBoundingBox().inflate(reach, 0.0, reach);
    }

    public boolean isWithinMeleeAttackRange(LivingEntity entity) {
        return getAttackBoundingBox().intersects(entity.getBoundingBox());
    }

    // ---- Interaction ----

    @Override
    public InteractionResult interact(Player player, InteractionHand hand, Vec3 location) {
        if (!isAlive()) return InteractionResult.PASS;
        return mobInteract(player, hand);
    }

    /** A player right-clicks the mob. */
    protected InteractionResult mobInteract(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    // ---- Home ----

    public void setHomeTo(BlockPos pos, int radius) {
        homePosition = pos.immutable();
        homeRadius = radius;
    }

    public boolean hasHome() {
        return homeRadius != -1;
    }

    public BlockPos getHomePosition() {
        return homePosition == null ? BlockPos.ZERO : homePosition;
    }

    public int getHomeRadius() {
        return homeRadius;
    }

    public void clearHome() {
        homeRadius = -1;
        homePosition = null;
    }

    public boolean isWithinHome(BlockPos pos) {
        if (!hasHome()) return true;
        BlockPos home = getHomePosition();
        double dx = home.getX() - pos.getX(), dy = home.getY() - pos.getY(), dz = home.getZ() - pos.getZ();
        return dx * dx + dy * dy + dz * dz < (double) homeRadius * homeRadius;
    }

    public boolean isWithinHome() {
        return isWithinHome(blockPosition());
    }

    // ---- Persistence and despawning ----

    public void setPersistenceRequired() {
        persistenceRequired = true;
    }

    public boolean isPersistenceRequired() {
        return persistenceRequired;
    }

    /** Whether the mob may despawn when the nearest player is this far (squared) away. */
    public boolean removeWhenFarAway(double distanceToClosestPlayerSqr) {
        return true;
    }

    /** Removes a mob that may despawn once every player is beyond its category's despawn distance. */
    protected void checkDespawn() {
        if (persistenceRequired || getType().getCategory().isPersistent()) return;
        double nearest = Double.MAX_VALUE;
        for (Player player : level().players()) {
            if (!player.isSpectator()) nearest = Math.min(nearest, player.distanceToSqr(this));
        }
        if (nearest == Double.MAX_VALUE) return;
        int despawn = getType().getCategory().getDespawnDistance();
        if (nearest > (double) despawn * despawn && removeWhenFarAway(nearest)) discard();
    }

    // ---- Path finding ----

    public void setPathfindingMalus(PathType type, float malus) {
        pathfindingMalus.put(type, malus);
    }

    public float getPathfindingMalus(PathType type) {
        Float malus = pathfindingMalus.get(type);
        return malus != null ? malus : type.getMalus();
    }

    // ---- Spawning ----

    /** Called once when the mob is spawned (summoned, from an egg, naturally) before it joins the level. */
    public @Nullable SpawnGroupData finalizeSpawn(net.minecraft.world.level.ServerLevelAccessor level, net.minecraft.world.DifficultyInstance difficulty,
                                                  EntitySpawnReason reason, @Nullable SpawnGroupData groupData) {
        return groupData;
    }

    /** The mob's own rule for where it may spawn. */
    public boolean checkSpawnRules(LevelAccessor level, EntitySpawnReason reason) {
        return true;
    }

    /** True when the mob's box is free of blocks and fluids. */
    public boolean checkSpawnObstruction(LevelReader level) {
        AABB box = getBoundingBox();
        if (!level.noCollision(box)) return false;
        for (BlockPos pos : BlockPos.betweenClosed(BlockPos.containing(box.minX, box.minY, box.minZ), BlockPos.containing(box.maxX, box.maxY, box.maxZ))) {
            if (!level.getFluidState(pos).isEmpty()) return false;
        }
        return true;
    }

    /** The plain spawn rule: the block below lets this type spawn on it. */
    public static boolean checkMobSpawnRules(EntityType<? extends Mob> type, LevelAccessor level, EntitySpawnReason reason, BlockPos pos, RandomSource random) {
        BlockPos below = pos.below();
        return reason == EntitySpawnReason.SPAWNER || level.getBlockState(below).isValidSpawn(level, below, type);
    }

    // ---- Sounds ----

    protected @Nullable SoundEvent getAmbientSound() {
        return null;
    }

    public int getAmbientSoundInterval() {
        return 80;
    }

    // ---- Saving ----

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        output.putBoolean("PersistenceRequired", persistenceRequired);
        output.putBoolean("NoAI", noAi);
        if (hasHome()) {
            output.putInt("home_x", getHomePosition().getX());
            output.putInt("home_y", getHomePosition().getY());
            output.putInt("home_z", getHomePosition().getZ());
            output.putInt("home_radius", homeRadius);
        }
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        persistenceRequired = input.getBooleanOr("PersistenceRequired", false);
        noAi = input.getBooleanOr("NoAI", false);
        int radius = input.getIntOr("home_radius", -1);
        if (radius >= 0) {
            setHomeTo(new BlockPos(input.getIntOr("home_x", 0), input.getIntOr("home_y", 0), input.getIntOr("home_z", 0)), radius);
        }
    }
}

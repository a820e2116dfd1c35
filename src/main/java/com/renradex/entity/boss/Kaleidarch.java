/*
 * Runs a four-phase boss fight. Each server tick, while no attack runs, the boss moves, swipes and
 * rolls a weighted attack; otherwise it drives the one running attack, whose method schedules its
 * steps on the attack tick counter t until it calls finish. Health thresholds in hurtServer and
 * lethal blows caught in die move it through SHATTER, ASCEND, REBIRTH and DYING, and during those
 * it ignores ordinary damage. Prism Foci spawned over pedestals near the home keep it shielded
 * while any is alive, and the Ward cuts damage not dealt with Convergence gear. Phase, shield and
 * the SECTORS field are synced so the client can animate, emit particles and paint the floor.
 */
package com.renradex.entity.boss;

import com.geckolib.animatable.manager.AnimatableManager;
import com.geckolib.animation.AnimationController;
import com.geckolib.animation.RawAnimation;
import com.geckolib.animation.object.PlayState;
import com.renradex.entity.projectile.ChromaOrb;
import com.renradex.entity.projectile.PrismShard;
import com.renradex.item.ConvergenceGear;
import com.renradex.registry.ModBlocks;
import com.renradex.registry.ModEffects;
import com.renradex.registry.ModEntities;
import com.renradex.registry.ModParticles;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.RegistryObject;

import org.jspecify.annotations.Nullable;

/**
 * The Kaleidarch boss: four phases (ground, ground, aerial, last life), shielded
 * while any Prism Focus lit on the nearby pedestals is alive.
 */
public class Kaleidarch extends SiftBoss {
    /**
     * Attack ids, stored through setAttack. Id 0 means no attack, which sends the server tick down
     * its idle branch. Each id must equal the index of its name in ANIMS, because the animation
     * controller indexes ATTACK_ANIMS by id.
     */
    public static final int AWAKEN = 1, LANCE = 2, VOLLEY = 3, ERUPTION = 4,
            SHATTER = 5, BEAM = 6, MIRRORS = 7, NOVA = 8, PRISON = 9,
            ASCEND = 10, RAIN = 11, DIVE = 12, WELL = 13, BARRAGE = 14,
            REBIRTH = 15, ECLIPSE = 16, STORM = 17, BLINK = 18, FINAL = 19,
            STAGGER = 20, DYING = 21, SECTORS = 22, SPIN = 23, REFOCUS = 24;

    /** Animation names indexed by attack id (0 unused). */
    private static final String[] ANIMS = {
            "", "awaken", "lance", "volley", "eruption", "shatter", "beam",
            "mirrors", "nova", "prison", "ascend", "rain", "dive", "well",
            "barrage", "rebirth", "eclipse", "storm", "blink", "final",
            "stagger", "dying", "sectors", "spin", "refocus"
    };
    /**
     * Filled by the static block below. Slot 0 stays null, which is why the controller reads it
     * only for ids above 0.
     */
    private static final RawAnimation[] ATTACK_ANIMS = new RawAnimation[ANIMS.length];
    /**
     * Looping states for when no attack runs: IDLE and WALK on the ground, HOVER from phase 3.
     */
    private static final RawAnimation IDLE  = RawAnimation.begin().thenLoop("idle");
    private static final RawAnimation HOVER = RawAnimation.begin().thenLoop("hover");
    private static final RawAnimation WALK  = RawAnimation.begin().thenLoop("walk");
    /**
     * Plays once through the triggerable "action" controller, layered over the main one, for melee
     * swipes and BLINK strikes.
     */
    private static final RawAnimation SWIPE = RawAnimation.begin().thenPlay("swipe");

    static {
        // transitions hold their last frame
        for (int i = 1; i < ANIMS.length; i++) {
            // Transition and death animations hold their final frame instead of ending, so the
            // pose stays while the step's later ticks still run.
            boolean hold = i == AWAKEN || i == REBIRTH || i == DYING
                    || i == FINAL || i == SHATTER || i == ASCEND;
            ATTACK_ANIMS[i] = hold
                    ? RawAnimation.begin().thenPlayAndHold(ANIMS[i])
                    : RawAnimation.begin().thenPlay(ANIMS[i]);
        }
    }

    /**
     * Phase 0 to 4. It is synced so the client picks its particles and the controller picks AWAKEN
     * or HOVER. It is written only through setPhase, so gravity, bar colour and speed change with
     * it.
     */
    private static final EntityDataAccessor<Integer> DATA_PHASE =
            SynchedEntityData.defineId(Kaleidarch.class, EntityDataSerializers.INT);
    /**
     * Written by updateShield and clearFoci. The client reads it in aiStep to draw the shield
     * shell.
     */
    private static final EntityDataAccessor<Boolean> DATA_SHIELDED =
            SynchedEntityData.defineId(Kaleidarch.class, EntityDataSerializers.BOOLEAN);
    /** Bitmask of the six 60-degree sectors that are safe; synced so the
     *  client can paint the field on the floor. 0 = no field. */
    private static final EntityDataAccessor<Integer> DATA_SECTORS =
            SynchedEntityData.defineId(Kaleidarch.class, EntityDataSerializers.INT);
    /**
     * Yaw offset of the sector boundaries, copied from sectorTurn at each SECTORS wave so the
     * client paints the same boundaries that the server tests with isSafe.
     */
    private static final EntityDataAccessor<Float> DATA_SECTOR_TURN =
            SynchedEntityData.defineId(Kaleidarch.class, EntityDataSerializers.FLOAT);
    /**
     * Centre of the sector field: the home block, or the boss's block when it has no home.
     */
    private static final EntityDataAccessor<BlockPos> DATA_SECTOR_CENTER =
            SynchedEntityData.defineId(Kaleidarch.class, EntityDataSerializers.BLOCK_POS);

    /**
     * Max health for phases 1 to 3. The SHATTER and ASCEND thresholds are fractions of it: 2400 ×
     * 0.66 = 1584 and 2400 × 0.33 = 792.
     */
    private static final float FIRST_LIFE = 2400f;
    /** Max health after the rebirth. */
    private static final float SECOND_LIFE = 1200f;

    /**
     * Ticks until the next melee swipe; melee sets it to 24 after each swipe.
     */
    private int meleeCooldown;
    /**
     * These cooldowns lose one each server tick and start above zero. MIRRORS, ECLIPSE, FINAL and
     * REFOCUS are therefore unavailable for their first 300, 200, 400 and 400 ticks.
     */
    private int mirrorCooldown = 300;
    private int eclipseCooldown = 200;
    private int finalCooldown = 400;
    /**
     * One counter serves both the shielded and the Ward messages. It throttles them to one per 80
     * or 100 ticks, whichever player triggered them.
     */
    private int wardMessageCooldown;
    /** Ticks spent away from the arena or in water. */
    private int astrayTicks;
    /**
     * Id of the most recently started attack, which the next weighted roll leaves out. start sets
     * it, including for STAGGER.
     */
    private int lastAttack;
    /**
     * Damage taken during FINAL's charge; reaching 120 interrupts it.
     */
    private float finalCharge;
    /**
     * Shared aim angle in degrees. ERUPTION stores a plain atan2 angle, BEAM a Minecraft yaw
     * (atan2 minus 90) and SPIN a random start. Only the running attack uses it, and each of these
     * sets it at t 1.
     */
    private float yawBase;
    /**
     * Beam pitch in Minecraft's convention, where a positive value looks down.
     */
    private float pitchBase;
    /**
     * Direction of rotation, +1 or −1, used by BEAM's sweep and SPIN's turn.
     */
    private float sweepSign = 1f;
    private int refocusCooldown = 400;
    /**
     * Damage taken while channelling REFOCUS; reaching 80 breaks the channel.
     */
    private float refocusCharge;
    /** The empty pedestal it is rebuilding its shield on. */
    @Nullable private BlockPos refocusTarget;
    /** SECTORS: bitmask of the six floor-sectors that hold when the wave lands. */
    private int safeSectors;
    /** SECTORS: yaw offset (degrees) of sector boundaries, fixed per wave. */
    private float sectorTurn;

    /** Anchor point for NOVA, PRISON, DIVE, BLINK and SPIN. */
    @Nullable private Vec3 anchor;
    /** Telegraph positions for RAIN. */
    private final List<Vec3> marks = new ArrayList<>();
    /** Prism Pedestals found around the home; scanned once. */
    private final List<BlockPos> pedestals = new ArrayList<>();
    /**
     * Set by scanPedestals and never cleared. Only the phase is saved, so after a reload the scan
     * runs again on first use.
     */
    private boolean pedestalsScanned;
    /** Players already struck by the current wave. */
    private final Set<UUID> struck = new HashSet<>();
    /** Players already struck by the nova's second ring, while the first still runs. */
    private final Set<UUID> struckSecond = new HashSet<>();
    /** The blow that started DYING, replayed when it finishes. */
    @Nullable private DamageSource killingBlow;

    public Kaleidarch(EntityType<? extends Kaleidarch> type, Level level) {
        // The boss bar is notched into ten segments. setPhase changes its colour per phase.
        super(type, level, BossEvent.BossBarColor.WHITE, BossEvent.BossBarOverlay.NOTCHED_10);
        this.xpReward = 3000;
        this.bossEvent.setDarkenScreen(false);
    }

    /**
     * Knockback resistance 1.0 cancels knockback from hits, and STEP_HEIGHT 1.5 lets the walking
     * phases climb 1.5-block rises. In phases 3 and 4 the boss flies by the velocity set in hover
     * and steer.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, FIRST_LIFE)
                .add(Attributes.ARMOR, 10)
                .add(Attributes.ARMOR_TOUGHNESS, 4)
                .add(Attributes.ATTACK_DAMAGE, 14)
                .add(Attributes.MOVEMENT_SPEED, 0.28)
                .add(Attributes.FLYING_SPEED, 0.5)
                .add(Attributes.KNOCKBACK_RESISTANCE, 1.0)
                .add(Attributes.FOLLOW_RANGE, 64)
                .add(Attributes.STEP_HEIGHT, 1.5);
    }

    /** Its own projections do not strike it. */
    public static boolean isKaleidarchDamage(DamageSource source) {
        // Matches on the causing entity, so any damage whose source entity is the boss or a mirror
        // counts. hurtServer drops such damage right after its transition check.
        return source.getEntity() instanceof Kaleidarch || source.getEntity() instanceof KaleidarchMirror;
    }

    @Override
    protected void registerGoals() {
        // Only looking and targeting goals are registered. Walking and flying come from move and
        // hover, called from customServerAiStep.
        goalSelector.addGoal(8, new LookAtPlayerGoal(this, Player.class, 32f));
        // Retaliation outranks the nearest-player goal. customServerAiStep also picks the nearest
        // player itself when no target is set.
        targetSelector.addGoal(1, new HurtByTargetGoal(this));
        targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, false));
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // The defaults describe a dormant boss: phase 0, no shield and no sector field.
        builder.define(DATA_PHASE, 0);
        builder.define(DATA_SHIELDED, false);
        builder.define(DATA_SECTORS, 0);
        builder.define(DATA_SECTOR_TURN, 0f);
        builder.define(DATA_SECTOR_CENTER, BlockPos.ZERO);
    }

    /** True while any Prism Focus is alive. */
    public boolean isShielded() {
        return this.entityData.get(DATA_SHIELDED);
    }

    // ===================== home / prisms / shield ======================

    /** Finds the Prism Pedestals around the home. */
    private void scanPedestals(ServerLevel level) {
        // Set before the scan, so lightFoci and emptyPedestals never rescan, even when no pedestal
        // is found.
        pedestalsScanned = true;
        pedestals.clear();
        // Searches an 81 × 81 area, 39 blocks tall (−6 to +32 around the home). That is 255,879
        // block reads, which is why the result is kept.
        BlockPos home = getHome() != null ? getHome() : blockPosition();
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        for (int x = -40; x <= 40; x++) {
            for (int z = -40; z <= 40; z++) {
                for (int y = -6; y <= 32; y++) {
                    pos.set(home.getX() + x, home.getY() + y, home.getZ() + z);
                    if (level.getBlockState(pos).is(ModBlocks.PRISM_PEDESTAL.get())) {
                        // The mutable cursor is reused, so each match is copied with immutable.
                        // The list order (x, then z, then y) is what lightFoci's every-other
                        // selection indexes.
                        pedestals.add(pos.immutable());
                    }
                }
            }
        }
    }

    /** Lights a Focus on every pedestal, or on every other one. */
    private void lightFoci(ServerLevel level, boolean everyOther) {
        // Scans on first use, so lighting works before anything else has triggered the scan.
        if (!pedestalsScanned) scanPedestals(level);
        for (int i = 0; i < pedestals.size(); i++) {
            // With everyOther, only even indices light. Five pedestals get Foci at indices 0, 2
            // and 4.
            if (everyOther && i % 2 != 0) continue;
            lightFocus(level, pedestals.get(i));
        }
        // Refreshes the shield flag at once instead of waiting for the ten-tick check in the
        // server step.
        updateShield(level);
    }

    private void lightFocus(ServerLevel level, BlockPos p) {
        // The Focus stands 1.2 blocks above the pedestal block's bottom centre. emptyPedestals
        // tests the same point, so the two agree on which pedestals are occupied.
        Vec3 at = Vec3.atBottomCenterOf(p).add(0, 1.2, 0);
        // Any Focus within 1.5 blocks of that point counts as lit, so repeated calls never stack
        // Foci on one pedestal.
        if (!level.getEntitiesOfClass(PrismFocus.class, new AABB(at, at).inflate(1.5)).isEmpty()) {
            return; // already lit
        }
        PrismFocus focus = ModEntities.PRISM_FOCUS.get().create(level, EntitySpawnReason.MOB_SUMMONED);
        // If create returns null, this pedestal stays empty and the method ends without effects.
        if (focus == null) return;
        focus.snapTo(at.x, at.y, at.z, 0f, 0f);
        focus.bindTo(this);
        level.addFreshEntity(focus);
        // Draws a particle line from the boss's core to just above the new Focus.
        particleLine(level, position().add(0, getBbHeight() * 0.55, 0), at.add(0, 1, 0),
                ModParticles.SPECTRUM_TYPE, 0.6);
        level.sendParticles(ModParticles.SPECTRUM_TYPE, at.x, at.y + 1, at.z, 60, 0.4, 0.8, 0.4, 0.15);
        level.playSound(null, p, SoundEvents.BEACON_ACTIVATE, SoundSource.HOSTILE, 3f, 1.4f);
    }

    /** Pedestals with no Focus currently above them. */
    private List<BlockPos> emptyPedestals(ServerLevel level) {
        if (!pedestalsScanned) scanPedestals(level);
        // The list is rebuilt on every call. canRefocus runs this during each roll in phases 3 and
        // 4, and refocus runs it again at t 1.
        List<BlockPos> empty = new ArrayList<>();
        for (BlockPos p : pedestals) {
            Vec3 at = Vec3.atBottomCenterOf(p).add(0, 1.2, 0);
            if (level.getEntitiesOfClass(PrismFocus.class, new AABB(at, at).inflate(1.5)).isEmpty())
                empty.add(p);
        }
        return empty;
    }

    /** REFOCUS needs the shield down and at least one empty pedestal. */
    private boolean canRefocus() {
        // Ordered cheapest first: the pedestal lookups run only once the cooldown is spent and the
        // shield is down.
        return refocusCooldown <= 0 && !isShielded()
                && level() instanceof ServerLevel level
                && !emptyPedestals(level).isEmpty();
    }

    private List<PrismFocus> foci(ServerLevel level) {
        // Counts Foci in a box reaching 64 blocks out from the home block, or from the boss's
        // block without a home; Foci outside it don't shield. Only living ones pass the filter.
        BlockPos home = getHome() != null ? getHome() : blockPosition();
        return level.getEntitiesOfClass(PrismFocus.class,
                new AABB(home).inflate(64), LivingEntity::isAlive);
    }

    private void clearFoci(ServerLevel level) {
        // Called on death and on destroying removal. The synced flag is cleared at once instead of
        // on the next updateShield.
        for (PrismFocus f : foci(level)) f.discard();
        this.entityData.set(DATA_SHIELDED, false);
    }

    /** Keeps the shield in sync; announces when the last Focus falls. */
    private void updateShield(ServerLevel level) {
        List<PrismFocus> foci = foci(level);
        // Binds every Focus found in range to this boss on each check, including Foci it did not
        // light itself.
        for (PrismFocus f : foci) f.bindTo(this);
        boolean shielded = !foci.isEmpty();
        // The break sound, burst and message fire only on the change from shielded to unshielded,
        // not on every check that finds no Focus.
        if (isShielded() && !shielded) {
            playSound(SoundEvents.GLASS_BREAK, 6f, 0.4f);
            playSound(SoundEvents.BEACON_DEACTIVATE, 6f, 0.6f);
            level.sendParticles(ModParticles.SPECTRUM_TYPE, getX(), getY(0.5), getZ(), 250, 1.5, 2.5, 1.5, 0.4);
            for (Player p : players(level, 64)) {
                p.sendOverlayMessage(Component.translatable("entity.renradex.kaleidarch.shield_down"));
            }
        }
        this.entityData.set(DATA_SHIELDED, shielded);
    }

    // ============================ phase ===============================

    public int phase() {
        return this.entityData.get(DATA_PHASE);
    }

    private void setPhase(int phase) {
        this.entityData.set(DATA_PHASE, phase);
        // Phases 3 and 4 fly, so gravity is off. STAGGER turns it back on for its duration.
        this.setNoGravity(phase >= 3);
        this.bossEvent.setColor(switch (phase) {
            case 2 -> BossEvent.BossBarColor.PINK;
            case 3 -> BossEvent.BossBarColor.GREEN;
            case 4 -> BossEvent.BossBarColor.PURPLE;
            default -> BossEvent.BossBarColor.WHITE;
        });
        // Ground speed rises from 0.28 to 0.32 from phase 2 on.
        this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(phase >= 2 ? 0.32 : 0.28);
        // Screen darkening and world fog belong to the last life only.
        this.bossEvent.setDarkenScreen(phase == 4);
        this.bossEvent.setCreateWorldFog(phase == 4);
    }

    /** Last life, below a quarter of its health. */
    public boolean isEnraged() {
        // Read by finish and storm. When enraged, the cooldown scale drops to 0.45 and STORM fires
        // four arms.
        return phase() == 4 && healthFraction() < 0.25f;
    }

    private boolean isTransition() {
        int a = getAttack();
        // Phase 0 counts as a transition, so a dormant boss ignores ordinary damage, is not
        // tethered and cannot cross a health threshold. hurtServer and customServerAiStep both
        // rely on this test.
        return a == AWAKEN || a == SHATTER || a == ASCEND
                || a == REBIRTH || a == DYING || phase() == 0;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // A 5-tick blend between states. A running attack's animation wins; otherwise phase
        // decides between the awaken pose, hover, and walk or idle.
        controllers.add(new AnimationController<>("main", 5, test -> {
            int attack = getAttack();
            if (attack > 0 && attack < ATTACK_ANIMS.length) {
                return test.setAndContinue(ATTACK_ANIMS[attack]);
            }
            // Phase 0 shows AWAKEN even before the server sets that attack, so a freshly spawned
            // boss holds that pose.
            if (phase() == 0) return test.setAndContinue(ATTACK_ANIMS[AWAKEN]);
            if (phase() >= 3) return test.setAndContinue(HOVER);
            return test.setAndContinue(test.isMoving() ? WALK : IDLE);
        }));
        // Returns STOP, so this controller plays nothing until triggerAnim("action", "swipe")
        // fires SWIPE.
        controllers.add(new AnimationController<>("action", 2, test -> PlayState.STOP)
                .triggerableAnim("swipe", SWIPE));
    }

    // ========================= client side ============================

    @Override
    public void aiStep() {
        // After super, the rest runs only on the client. All server work lives in
        // customServerAiStep.
        super.aiStep();
        if (!level().isClientSide()) return;
        int phase = phase();
        // The ambient particle type follows the synced phase: spectrum, then aurora sparks in
        // phase 3 and eclipse in phase 4.
        ParticleOptions p = phase == 4 ? ModParticles.ECLIPSE_TYPE
                : phase == 3 ? ModParticles.AURORA_SPARK_TYPE : ModParticles.SPECTRUM_TYPE;
        // One mote per tick in phases 0 and 1, two afterwards.
        int count = phase <= 1 ? 1 : 2;
        for (int i = 0; i < count; i++) {
            level().addParticle(p, getRandomX(0.9), getY() + random.nextDouble() * getBbHeight(),
                    getRandomZ(0.9), 0, 0.01, 0);
        }
        // Paints the SECTORS field while the synced mask is non-zero.
        paintSectors();
        if (isShielded()) {
            for (int i = 0; i < 4; i++) {
                // u is the vertical component, drawn uniformly from −1 to 1, which spreads the
                // four motes evenly over a shell. The shell's horizontal radius is 0.9 of the
                // width plus 0.6, and it reaches 0.6 of the height above and below mid-body.
                double u = random.nextDouble() * 2 - 1;
                double a = random.nextDouble() * Math.PI * 2;
                double s = Math.sqrt(1 - u * u);
                double r = getBbWidth() * 0.9 + 0.6;
                level().addParticle(ModParticles.SPECTRUM_TYPE,
                        getX() + s * Math.cos(a) * r,
                        getY(0.5) + u * getBbHeight() * 0.6,
                        getZ() + s * Math.sin(a) * r, 0, 0, 0);
            }
        }
    }

    // =========================== server side ==========================

    @Override
    protected void customServerAiStep(ServerLevel level) {
        // Cooldowns tick down before anything else, including while an attack runs.
        super.customServerAiStep(level);
        if (meleeCooldown > 0) meleeCooldown--;
        if (mirrorCooldown > 0) mirrorCooldown--;
        if (eclipseCooldown > 0) eclipseCooldown--;
        if (finalCooldown > 0) finalCooldown--;
        if (refocusCooldown > 0) refocusCooldown--;
        if (wardMessageCooldown > 0) wardMessageCooldown--;

        // A dead target, or a player in creative or spectator mode, is dropped.
        LivingEntity target = getTarget();
        if (target != null && (!target.isAlive()
                || (target instanceof Player p && (p.isCreative() || p.isSpectator())))) {
            setTarget(null);
            target = null;
        }
        // With no target, it takes the nearest valid player within 48 blocks of its bounding box.
        // The check runs once every ten ticks, from phase 1 onward (AWAKEN equals 1).
        if (target == null && phase() >= AWAKEN && tickCount % 10 == 0) {
            target = players(level, 48).stream()
                    .min(Comparator.comparingDouble(this::distanceToSqr)).orElse(null);
            if (target != null) setTarget(target);
        }

        // A phase-0 boss is held in AWAKEN. awaken moves it to phase 1 once t reaches 100.
        if (phase() == 0 && getAttack() != AWAKEN) {
            setAttack(AWAKEN);
        }
        // Tether is skipped during transitions, which stand in place, and during DIVE, which moves
        // the boss far off its path on purpose.
        if (!isTransition() && getAttack() != DIVE) {
            tether();
        }
        // The shield refreshes every ten ticks, so it can stay up for up to ten ticks after the
        // last Focus dies.
        if (tickCount % 10 == 0 && phase() >= AWAKEN) {
            updateShield(level);
        }

        int attack = getAttack();
        // Attack 0 is the idle state: it moves, swipes at close range and, once the inherited
        // attackCooldown has run out, rolls the next attack.
        if (attack == 0) {
            move(target);
            if (target != null) {
                melee(level, target);
                if (this.attackCooldown <= 0) chooseAttack(target);
            }
            return;
        }
        // While any attack runs, pathfinding stops. Attacks move the boss only through its
        // velocity.
        this.getNavigation().stop();
        // damp movement while casting, except for attacks that drive their own motion
        if (attack != DIVE && attack != FINAL && attack != ASCEND) {
            Vec3 m = getDeltaMovement();
            // Horizontal speed keeps 70% each tick: 0.5, then 0.35, then 0.245. Vertical speed is
            // damped only while gravity is off, so a grounded boss still falls.
            setDeltaMovement(m.x * 0.7, isNoGravity() ? m.y * 0.7 : m.y, m.z * 0.7);
        }
        // rebirth and death do not track the target
        if (target != null && attack != REBIRTH && attack != DYING) {
            // All attacks except REBIRTH and DYING turn the boss up to 12 degrees a tick toward
            // the target.
            getLookControl().setLookAt(target, 30f, 30f);
            faceTowards(target.position(), 12f);
        }

        // t is read from the inherited attackTicks. Each handler keys its steps to fixed values of
        // t, and one handler runs per tick.
        int t = this.attackTicks;
        switch (attack) {
            case AWAKEN -> awaken(level, t);
            case LANCE -> lance(level, t, target);
            case VOLLEY -> volley(level, t, target);
            case ERUPTION -> eruption(level, t, target);
            case SHATTER -> shatter(level, t);
            case BEAM -> beam(level, t, target);
            case MIRRORS -> mirrors(level, t, target);
            case NOVA -> nova(level, t);
            case PRISON -> prison(level, t, target);
            case ASCEND -> ascend(level, t);
            case RAIN -> rain(level, t);
            case DIVE -> dive(level, t, target);
            case WELL -> well(level, t);
            case BARRAGE -> barrage(level, t);
            case REBIRTH -> rebirth(level, t);
            case ECLIPSE -> eclipse(level, t);
            case STORM -> storm(level, t);
            case BLINK -> blink(level, t, target);
            case FINAL -> finalSpectrum(level, t);
            case STAGGER -> stagger(t);
            case DYING -> dying(level, t);
            case SECTORS -> sectors(level, t);
            case SPIN -> spin(level, t);
            case REFOCUS -> refocus(level, t);
            // An unknown id ends at once with a short cooldown.
            default -> finish(20);
        }
    }

    private void chooseAttack(LivingEntity target) {
        int phase = phase();
        double dist = distanceTo(target);
        // Each option is {attack id, weight}. A weight of 0 disables the option; this is used for
        // LANCE at range in phase 2 and for attacks still on cooldown.
        List<int[]> options = new ArrayList<>(); // {id, weight}
        switch (phase) {
            case 1 -> {
                // LANCE weighs 4 within 12 blocks and 1 beyond.
                options.add(new int[]{LANCE, dist < 12 ? 4 : 1});
                options.add(new int[]{VOLLEY, 3});
                options.add(new int[]{ERUPTION, 3});
                options.add(new int[]{SECTORS, 2});
                options.add(new int[]{SPIN, 2});
            }
            case 2 -> {
                options.add(new int[]{LANCE, dist < 12 ? 2 : 0});
                options.add(new int[]{VOLLEY, 2});
                options.add(new int[]{ERUPTION, 1});
                options.add(new int[]{BEAM, 3});
                options.add(new int[]{NOVA, 3});
                options.add(new int[]{PRISON, 2});
                options.add(new int[]{MIRRORS, mirrorCooldown <= 0 ? 3 : 0});
                options.add(new int[]{SECTORS, 2});
                options.add(new int[]{SPIN, 2});
            }
            case 3 -> {
                // REFOCUS gets the heaviest weight only while canRefocus holds.
                options.add(new int[]{REFOCUS, canRefocus() ? 4 : 0});
                options.add(new int[]{VOLLEY, 1});
                options.add(new int[]{BEAM, 2});
                options.add(new int[]{NOVA, 2});
                options.add(new int[]{RAIN, 3});
                options.add(new int[]{DIVE, 3});
                options.add(new int[]{WELL, 2});
                options.add(new int[]{BARRAGE, 3});
                options.add(new int[]{SECTORS, 2});
                options.add(new int[]{SPIN, 2});
            }
            default -> {
                // In the last life, FINAL skips the roll. It starts as soon as its cooldown is
                // spent and health is below 70%.
                if (finalCooldown <= 0 && healthFraction() < 0.70f) {
                    start(FINAL);
                    return;
                }
                options.add(new int[]{REFOCUS, canRefocus() ? 4 : 0});
                options.add(new int[]{SECTORS, 2});
                options.add(new int[]{SPIN, 2});
                options.add(new int[]{BEAM, 2});
                options.add(new int[]{NOVA, 2});
                options.add(new int[]{RAIN, 2});
                options.add(new int[]{DIVE, 2});
                options.add(new int[]{WELL, 1});
                options.add(new int[]{BARRAGE, 2});
                options.add(new int[]{ECLIPSE, eclipseCooldown <= 0 ? 3 : 0});
                options.add(new int[]{STORM, 3});
                options.add(new int[]{BLINK, 3});
                options.add(new int[]{MIRRORS, mirrorCooldown <= 0 ? 1 : 0});
            }
        }
        // weighted roll, never repeating the last attack
        int total = 0;
        // Worked roll: phase 1, target 15 blocks away, last attack VOLLEY. Total = LANCE 1 +
        // ERUPTION 3 + SECTORS 2 + SPIN 2 = 8. A roll of 0 picks LANCE, 1 to 3 ERUPTION, 4 or 5
        // SECTORS, 6 or 7 SPIN.
        for (int[] o : options) if (o[0] != lastAttack) total += o[1];
        // Math.max keeps nextInt's bound positive when every option is excluded or weighted 0.
        int roll = random.nextInt(Math.max(1, total));
        for (int[] o : options) {
            if (o[0] == lastAttack || o[1] <= 0) continue;
            roll -= o[1];
            if (roll < 0) { start(o[0]); return; }
        }
        // Reached only when the total was 0. VOLLEY then starts whatever lastAttack was.
        start(VOLLEY);
    }

    /**
     * Starts the given attack immediately, with no roll, no cooldown check and no check that it
     * suits the phase.
     */
    public void forceAttack(int attack) {
        start(attack);
    }

    private void start(int attack) {
        // Resets per-attack state: the sector field, RAIN's marks, the first hit set and anchor.
        // struckSecond is cleared by nova itself.
        entityData.set(DATA_SECTORS, 0);
        lastAttack = attack;
        marks.clear();
        struck.clear();
        anchor = null;
        setAttack(attack);
    }

    private void finish(int cooldown) {
        // Clears any field still painted; sectors also clears its own at each landing.
        entityData.set(DATA_SECTORS, 0);
        setAttack(0);
        int phase = phase();
        // Worked cooldowns for finish(40): 40 × 1.4 + 20 = 76 ticks in phase 1, 46 + 8 = 54 in
        // phase 2, 48 in phase 3, 28 + 8 = 36 in phase 4 and 18 + 8 = 26 when enraged.
        float scale = phase == 1 ? 1.4f : phase == 2 ? 1.15f
                : phase == 3 ? 1.0f : (isEnraged() ? 0.45f : 0.7f);
        this.attackCooldown = (int) (cooldown * scale) + (phase == 1 ? 20 : 8);
    }

    private void melee(ServerLevel level, LivingEntity target) {
        // Reach runs from the centre: half the width plus three blocks. It is compared squared,
        // which avoids a square root.
        double reach = getBbWidth() * 0.5 + 3.0;
        if (meleeCooldown <= 0 && distanceToSqr(target) < reach * reach) {
            triggerAnim("action", "swipe");
            // The swipe animation plays on any target, but only players take damage: 14, or 18 in
            // the last life.
            if (target instanceof Player p) {
                strike(level, p, phase() == 4 ? 18f : 14f, 0.8);
            }
            meleeCooldown = 24;
        }
    }

    /** Closes to melee; from phase 3 it hovers and stands off instead. */
    private void move(@Nullable LivingEntity target) {
        // From phase 3 it flies, so hover takes over all idle movement.
        if (phase() >= 3) {
            hover(target);
            return;
        }
        if (target == null) {
            BlockPos home = getHome();
            // Without a target, it walks home once it is more than 4 blocks away (16 squared).
            if (home != null && distanceToSqr(Vec3.atBottomCenterOf(home)) > 16) {
                this.getNavigation().moveTo(home.getX() + 0.5, home.getY(), home.getZ() + 0.5, 1.0);
            }
            return;
        }
        // Walks until within 4 blocks, then stops so the swipe can land.
        if (distanceTo(target) > 4.0) {
            this.getNavigation().moveTo(target, 1.0);
        } else {
            this.getNavigation().stop();
        }
        getLookControl().setLookAt(target, 30f, 30f);
    }

    // --------------------------- aerial layer ---------------------------

    private void hover(@Nullable LivingEntity target) {
        Vec3 goal;
        if (target != null) {
            // The goal is 8 blocks from the target on the side the boss is already on, and 5.5
            // blocks up. The boss keeps its bearing and stands off.
            Vec3 away = position().subtract(target.position()).multiply(1, 0, 1);
            // fixed direction when directly above the target
            away = away.lengthSqr() < 0.001 ? new Vec3(1, 0, 0) : away.normalize();
            goal = target.position().add(away.scale(8)).add(0, 5.5, 0);
            faceTowards(target.position(), 10f);
            getLookControl().setLookAt(target, 30f, 30f);
        } else {
            BlockPos home = getHome();
            goal = home != null ? Vec3.atBottomCenterOf(home).add(0, 5, 0) : position();
        }
        // stay at least two blocks above the terrain
        int ground = floorBelow(Mth.floor(getX()), Mth.floor(getZ()), getY() + 1);
        // The floor is searched from one block above the boss, and the height is kept at least two
        // blocks above it. The sine term bobs it ±0.6 blocks over about 90 ticks (2π ÷ 0.07).
        double wantedY = Math.max(goal.y, ground + 2.0) + Math.sin(tickCount * 0.07) * 0.6;
        // Cruise speed is capped at 0.38, and velocity moves 10% toward the goal velocity each
        // tick.
        steer(new Vec3(goal.x, wantedY, goal.z), 0.38, 0.10);
    }

    /** Eases toward a point at a capped speed. */
    private void steer(Vec3 goal, double maxSpeed, double response) {
        // The wanted speed is 20% of the remaining distance, capped at maxSpeed, so it slows on
        // arrival: 10 blocks away with a cap of 0.38 asks for 0.38, and 1 block away asks for 0.2.
        // Each call moves the motion only the response fraction toward that velocity.
        Vec3 dir = goal.subtract(position());
        double len = dir.length();
        Vec3 wanted = len < 0.001 ? Vec3.ZERO
                : dir.scale(Math.min(maxSpeed, len * 0.2) / len);
        Vec3 motion = getDeltaMovement();
        setDeltaMovement(motion.add(wanted.subtract(motion).scale(response)));
    }

    private void faceTowards(Vec3 pos, float maxTurn) {
        // atan2 measures from the +x axis. Subtracting 90 gives Minecraft yaw, where 0 faces +z.
        // The turn is limited to maxTurn degrees per call, and body and head are set to the same
        // yaw.
        float yaw = (float) (Mth.atan2(pos.z - getZ(), pos.x - getX()) * Mth.RAD_TO_DEG) - 90f;
        setYRot(Mth.approachDegrees(getYRot(), yaw, maxTurn));
        yBodyRot = getYRot();
        yHeadRot = getYRot();
    }

    // ----------------------------- tether -------------------------------

    /** Teleports it home after two seconds in water, below or far from the home. */
    private void tether() {
        // With no home there is nothing to return to, so tether does nothing.
        BlockPos home = getHome();
        if (home == null) return;
        // Astray means in water, more than 5 blocks below the home, or more than 40 blocks from it
        // (1600 squared).
        boolean astray = isInWater() || getY() < home.getY() - 5
                || distanceToSqr(Vec3.atBottomCenterOf(home)) > 1600;
        // Any tick back in bounds resets the count, so a teleport needs 41 astray ticks in a row.
        astrayTicks = astray ? astrayTicks + 1 : 0;
        if (astrayTicks > 40 && level() instanceof ServerLevel level) {
            level.sendParticles(ModParticles.SPECTRUM_TYPE, getX(), getY(0.5), getZ(), 80, 0.8, 1.5, 0.8, 0.1);
            // Lands one block above the home's centre with its motion cleared. Particles mark both
            // where it left and where it arrived.
            teleportTo(home.getX() + 0.5, home.getY() + 1.0, home.getZ() + 0.5);
            setDeltaMovement(Vec3.ZERO);
            level.sendParticles(ModParticles.SPECTRUM_TYPE, getX(), getY(0.5), getZ(), 80, 0.8, 1.5, 0.8, 0.1);
            playSound(SoundEvents.ENDERMAN_TELEPORT, 3f, 0.6f);
            astrayTicks = 0;
        }
    }

    // =========================================================================
    //  TRANSITIONS
    // =========================================================================

    // -------------------------- AWAKEN -----------------------------------
    private void awaken(ServerLevel level, int t) {
        // Timeline: light flows inward for 90 ticks, Foci light at t 60, a knockback-only
        // shockwave fires at 95, and phase 1 begins at 100.
        if (t == 1) playSound(SoundEvents.BEACON_ACTIVATE, 4f, 0.5f);
        if (t < 90) {
            // light drawn in from all around
            for (int i = 0; i < 6; i++) {
                // Each particle is sent with count 0, so the offset arguments act as its velocity:
                // 8% of the way to the body centre per tick.
                Vec3 from = randomOnSphere(6.0 + random.nextDouble() * 3)
                        .add(getX(), getY(0.5), getZ());
                Vec3 v = position().add(0, getBbHeight() * 0.5, 0).subtract(from).scale(0.08);
                level.sendParticles(ModParticles.SPECTRUM_TYPE, from.x, from.y, from.z, 0,
                        v.x, v.y, v.z, 1);
            }
        }
        if (t == 60) {
            playSound(SoundEvents.ENDER_DRAGON_GROWL, 5f, 0.6f);
            // Lights every pedestal, so the fight opens shielded wherever pedestals stand.
            lightFoci(level, false);
        }
        if (t == 95) {
            // Damage 0 skips the magic hit, leaving only the push.
            shockwave(level, 12, 0f, 0.9);
            level.sendParticles(ModParticles.SPECTRUM_TYPE, getX(), getY(0.5), getZ(), 200, 2, 2, 2, 0.4);
        }
        if (t >= 100) {
            setPhase(1);
            finish(20);
        }
    }

    // -------------------------- SHATTER ----------------------------------
    /** Into phase 2: a shockwave and a ring of shards. */
    private void shatter(ServerLevel level, int t) {
        // Phase 2 begins at t 30, mid-transition, so the boss stays invulnerable until it finishes
        // at t 70.
        if (t == 1) playSound(SoundEvents.WARDEN_SONIC_CHARGE, 4f, 0.7f);
        if (t < 30) {
            level.sendParticles(ModParticles.SPECTRUM_TYPE, getX(), getY(0.5), getZ(), 8, 0.6, 1.2, 0.6, 0.05);
        }
        if (t == 30) {
            setPhase(2);
            playSound(SoundEvents.GLASS_BREAK, 5f, 0.5f);
            playSound(SoundEvents.AMETHYST_CLUSTER_BREAK, 5f, 0.5f);
            level.sendParticles(ModParticles.SPECTRUM_TYPE, getX(), getY(0.5), getZ(), 300, 1.5, 2, 1.5, 0.6);
            shockwave(level, 10, 10f, 1.0);
            // Sixteen shards at 22.5-degree steps, tilted slightly upward.
            for (int i = 0; i < 16; i++) {
                double a = i * Math.PI * 2 / 16;
                shard(level, position().add(0, 2.2, 0), new Vec3(Math.cos(a), 0.05, Math.sin(a)), 0.8f, 8f, false);
            }
        }
        if (t >= 70) finish(10);
    }

    // -------------------------- ASCEND -----------------------------------
    /** Into phase 3: takes to the air. */
    private void ascend(ServerLevel level, int t) {
        // Phase 3 is set at t 1, which turns gravity off before the climb.
        if (t == 1) {
            setPhase(3);
            playSound(SoundEvents.ENDER_DRAGON_FLAP, 4f, 0.6f);
        }
        if (t < 30) {
            // Rises 0.16 per tick for 29 ticks, about 4.6 blocks before drag. ASCEND is exempt
            // from the casting damp, so this speed holds.
            setDeltaMovement(0, 0.16, 0);
        } else {
            // Then the speed falls to 60% each tick until the boss hangs in place.
            setDeltaMovement(getDeltaMovement().scale(0.6));
        }
        if (t == 40) {
            playSound(SoundEvents.ENDER_DRAGON_GROWL, 5f, 0.9f);
            shockwave(level, 10, 6f, 0.8);
        }
        if (t > 30 && t < 70) {
            level.sendParticles(ModParticles.AURORA_SPARK_TYPE, getX(), getY(0.6), getZ(), 10, 2.5, 1, 2.5, 0.05);
        }
        if (t >= 80) finish(10);
    }

    // -------------------------- REBIRTH ----------------------------------
    /** Into the last life: max health drops to SECOND_LIFE and refills, half the Foci relight. */
    private void rebirth(ServerLevel level, int t) {
        // Held still for the whole transition.
        setDeltaMovement(Vec3.ZERO);
        if (t == 1) {
            // Clears existing effects; canBeAffected already refuses new ones.
            removeAllEffects();
            playSound(SoundEvents.GLASS_BREAK, 6f, 0.4f);
            playSound(SoundEvents.WITHER_DEATH, 4f, 1.4f);
            level.sendParticles(ModParticles.SPECTRUM_TYPE, getX(), getY(0.5), getZ(), 400, 3, 2.5, 3, 0.3);
            for (Player p : players(level, 64)) {
                p.sendOverlayMessage(Component.translatable("entity.renradex.kaleidarch.rebirth"));
            }
        }
        if (t > 60 && t < 140) {
            for (int i = 0; i < 8; i++) {
                Vec3 from = randomOnSphere(7).add(getX(), getY(0.5), getZ());
                Vec3 v = position().add(0, getBbHeight() * 0.5, 0).subtract(from).scale(0.07);
                level.sendParticles(t < 100 ? ModParticles.SPECTRUM_TYPE : ModParticles.ECLIPSE_TYPE,
                        from.x, from.y, from.z, 0, v.x, v.y, v.z, 1);
            }
        }
        if (t == 100) {
            setPhase(4);
            // Max health drops before the refill, so the new max bounds setHealth. Health restarts
            // at 1.
            this.getAttribute(Attributes.MAX_HEALTH).setBaseValue(SECOND_LIFE);
            setHealth(1f);
            playSound(SoundEvents.BEACON_DEACTIVATE, 5f, 0.4f);
        }
        // Gains 30 per tick on t 101 to 140: 40 × 30 = 1200 on top of 1, held at SECOND_LIFE.
        if (t > 100 && t <= 140) {
            setHealth(Math.min(SECOND_LIFE, getHealth() + 30f));
        }
        // Relights only the even-indexed pedestals.
        if (t == 120) lightFoci(level, true);
        if (t == 140) {
            playSound(SoundEvents.WITHER_SPAWN, 5f, 0.7f);
            shockwave(level, 14, 12f, 1.2);
            level.sendParticles(ModParticles.ECLIPSE_TYPE, getX(), getY(0.5), getZ(), 300, 2.5, 2.5, 2.5, 0.5);
        }
        // finishTransition gives a flat 20-tick cooldown, not scaled by phase.
        if (t >= 160) finishTransition();
    }

    // --------------------------- DYING -----------------------------------
    private void dying(ServerLevel level, int t) {
        // Drifts slowly upward while it dies.
        setDeltaMovement(0, 0.03, 0);
        if (t == 1) {
            playSound(SoundEvents.WITHER_DEATH, 6f, 0.6f);
            // The Foci vanish at once, so no shield outlasts the boss.
            clearFoci(level);
        }
        level.sendParticles(t % 2 == 0 ? ModParticles.SPECTRUM_TYPE : ModParticles.ECLIPSE_TYPE,
                getX(), getY(0.5), getZ(), 12, 1, 2, 1, 0.25);
        // The pitch rises by 0.1 every ten ticks, from 0.6 at t 10 to 1.3 at t 80.
        if (t % 10 == 0) playSound(SoundEvents.AMETHYST_CLUSTER_BREAK, 4f, 0.5f + t / 100f);
        if (t >= 80) {
            level.sendParticles(ParticleTypes.END_ROD, getX(), getY(0.5), getZ(), 200, 0.5, 0.5, 0.5, 0.6);
            level.sendParticles(ModParticles.SPECTRUM_TYPE, getX(), getY(0.5), getZ(), 600, 3, 3, 3, 0.7);
            playSound(SoundEvents.GENERIC_EXPLODE.value(), 6f, 0.5f);
            setAttack(0);
            setHealth(0f);
            // Calls the superclass die directly, so this class's die does not start DYING again.
            // It replays the stored killing blow, or a generic source when none was kept.
            super.die(killingBlow != null ? killingBlow : damageSources().generic());
        }
    }

    /**
     * Unlike finish, it ignores the phase scale and leaves the sector mask untouched.
     */
    private void finishTransition() {
        setAttack(0);
        this.attackCooldown = 20;
    }

    // =========================================================================
    //  SHARED ATTACKS
    // =========================================================================

    // --------------------------- LANCE -----------------------------------
    /** Three dashes, each ending in a strike in front of it; the third hits hardest. */
    private void lance(ServerLevel level, int t, @Nullable LivingEntity target) {
        // Dashes at t 10, 26 and 42. Each strike lands 4 ticks later, at 14, 30 and 46, in a box
        // 2.5 blocks ahead of the boss's facing.
        for (int hit = 0; hit < 3; hit++) {
            int at = 10 + hit * 16;
            if (t == at && target != null) {
                Vec3 to = target.position().subtract(position()).multiply(1, 0, 1).normalize();
                // Horizontal dashes of 1.1, and 1.5 for the third, with a small hop.
                setDeltaMovement(to.scale(hit == 2 ? 1.5 : 1.1).add(0, 0.1, 0));
                playSound(SoundEvents.PLAYER_ATTACK_SWEEP, 3f, 0.6f);
            }
            if (t == at + 4) {
                // The strike point uses the current yaw, which faceTowards keeps turning toward
                // the target.
                Vec3 front = position().add(Vec3.directionFromRotation(0, getYRot()).scale(2.5))
                        .add(0, 1.5, 0);
                level.sendParticles(ModParticles.SPECTRUM_TYPE, front.x, front.y, front.z, 30, 1, 0.8, 1, 0.1);
                for (Player p : level.getEntitiesOfClass(Player.class,
                        new AABB(front, front).inflate(2.4, 2.0, 2.4), this::valid)) {
                    // 12 damage with 0.5 knockback, or 18 with 1.1 on the third dash.
                    strike(level, p, hit == 2 ? 18f : 12f, hit == 2 ? 1.1 : 0.5);
                }
            }
        }
        if (t >= 64) finish(30);
    }

    // -------------------------- VOLLEY -----------------------------------
    /** Fans of shards aimed at the target, alternately offset; more and wider from phase 2. */
    private void volley(ServerLevel level, int t, @Nullable LivingEntity target) {
        // Phase 1 fires 3 waves of 7 shards at t 14, 26 and 38; from phase 2, 4 waves of 9, adding
        // t 50.
        int waves = phase() >= 2 ? 4 : 3;
        int shards = phase() >= 2 ? 9 : 7;
        if (t == 1) playSound(SoundEvents.EVOKER_PREPARE_ATTACK, 3f, 1.3f);
        for (int w = 0; w < waves; w++) {
            if (t == 14 + w * 12 && target != null) {
                Vec3 from = position().add(0, getBbHeight() * 0.62, 0);
                Vec3 aim = target.position().add(0, target.getBbHeight() * 0.5, 0)
                        .subtract(from).normalize();
                float yaw = (float) (Mth.atan2(aim.z, aim.x) * Mth.RAD_TO_DEG);
                for (int i = 0; i < shards; i++) {
                    // Shards sit 7 degrees apart around the aim: with 7 shards the offsets run −21
                    // to +21. Odd waves shift 3.5 degrees to cover the previous wave's gaps. The
                    // aim's y is reused while x and z are rebuilt from the angle.
                    float a = (yaw + (i - (shards - 1) / 2f) * 7f
                            + (w % 2 == 0 ? 0f : 3.5f)) * Mth.DEG_TO_RAD;
                    shard(level, from, new Vec3(Mth.cos(a), aim.y, Mth.sin(a)), 1.1f, 8f,
                            phase() == 4);
                }
                playSound(SoundEvents.AMETHYST_BLOCK_RESONATE, 3f, 1.5f);
            }
        }
        // Ends at t 56 in phase 1 or at t 68 from phase 2.
        if (t >= 20 + waves * 12) finish(40);
    }

    // ------------------------- ERUPTION ----------------------------------
    /** Glowing lines are marked on the ground, then erupt outward from it;
     * five lines from phase 2. Each player is hit once and gains Fracture. */
    private void eruption(ServerLevel level, int t, @Nullable LivingEntity target) {
        if (t == 1) {
            // Without a target, the fan follows getYRot plus 90, which as an atan2 angle points
            // where the boss faces.
            yawBase = target == null ? getYRot() + 90
                    : (float) (Mth.atan2(target.getZ() - getZ(), target.getX() - getX()) * Mth.RAD_TO_DEG);
        }
        int lines = phase() >= 2 ? 5 : 3;
        // Two telegraph flashes, at t 10 and 16, trace each line from 2 to 19 blocks out.
        if (t == 10 || t == 16) {
            playSound(SoundEvents.AMETHYST_BLOCK_CHIME, 3f, 0.5f);
            for (int l = 0; l < lines; l++) {
                Vec3 dir = lineDir(l, lines);
                for (double d = 2; d < 20; d++) {
                    Vec3 p = groundAt(position().add(dir.scale(d)));
                    level.sendParticles(ModParticles.SPECTRUM_TYPE, p.x, p.y + 0.1, p.z, 1, 0.1, 0, 0.1, 0);
                }
            }
        }
        if (t >= 22 && t < 58 && t % 2 == 0) {
            // On even ticks the front sits at d = 2 + (t − 22) × 0.5, travelling from 2 blocks at
            // t 22 to 19 at t 56.
            double d = 2 + (t - 22) * 0.5;
            for (int l = 0; l < lines; l++) {
                Vec3 p = groundAt(position().add(lineDir(l, lines).scale(d)));
                level.sendParticles(ModParticles.SPECTRUM_TYPE, p.x, p.y + 0.6, p.z, 14, 0.25, 0.7, 0.25, 0.15);
                if (t % 4 == 0) {
                    level.playSound(null, BlockPos.containing(p), SoundEvents.AMETHYST_CLUSTER_BREAK,
                            SoundSource.HOSTILE, 1f, 0.8f);
                }
                for (Player pl : level.getEntitiesOfClass(Player.class,
                        new AABB(p, p).inflate(1.3, 2.5, 1.3), this::valid)) {
                    // struck is shared by all lines and cleared by start, so each player takes one
                    // hit per cast however many lines cross them.
                    if (struck.add(pl.getUUID())) {
                        magic(level, pl, 14f);
                        pl.push(0, 0.9, 0);
                        pl.needsSync = true;
                        // Fracture lasts 240 ticks, at amplifier 1 from phase 2.
                        curse(pl, ModEffects.FRACTURE, 240, phase() >= 2 ? 1 : 0);
                    }
                }
            }
        }
        if (t >= 62) finish(40);
    }

    /** Direction of line {@code line} of a {@code lines}-strong fan centered on the aim. */
    private Vec3 lineDir(int line, int lines) {
        // Lines sit 22 degrees apart, centred on yawBase: 3 lines at −22, 0 and +22, or 5 from −44
        // to +44.
        float a = (yawBase + (line - (lines - 1) / 2f) * 22f) * Mth.DEG_TO_RAD;
        return new Vec3(Mth.cos(a), 0, Mth.sin(a));
    }

    // --------------------------- BEAM ------------------------------------
    /** Shows a line, then sweeps the beam 100 degrees across the arena. */
    private void beam(ServerLevel level, int t, @Nullable LivingEntity target) {
        Vec3 eye = position().add(0, getBbHeight() * 0.7, 0);
        if (t == 1) {
            playSound(SoundEvents.BEACON_POWER_SELECT, 4f, 0.6f);
            if (target != null) {
                Vec3 d = target.position().add(0, 1, 0).subtract(eye);
                // Yaw uses the Minecraft convention (atan2 minus 90) that directionFromRotation
                // expects. Pitch is negated because Minecraft pitch is positive downward.
                yawBase = (float) (Mth.atan2(d.z, d.x) * Mth.RAD_TO_DEG) - 90f;
                pitchBase = (float) -(Mth.atan2(d.y, d.horizontalDistance()) * Mth.RAD_TO_DEG);
            } else {
                yawBase = getYRot();
                pitchBase = 10f;
            }
            // The start is turned back 50 degrees against the sweep direction, so the 100-degree
            // sweep centres on the target.
            sweepSign = random.nextBoolean() ? 1f : -1f;
            yawBase -= 50f * sweepSign;
        }
        // The telegraph lasts 28 ticks, or 18 in the last life.
        int charge = phase() >= 4 ? 18 : 28;
        if (t <= charge) {
            // telegraph: the sweep's starting line
            Vec3 end = beamEnd(level, eye, Vec3.directionFromRotation(pitchBase, yawBase));
            particleLine(level, eye, end, ModParticles.SPECTRUM_TYPE, 1.6);
            if (t == charge) playSound(SoundEvents.WARDEN_SONIC_BOOM, 4f, 1.4f);
            return;
        }
        int len = 44;
        if (t <= charge + len) {
            // progress goes from 0 at the charge's end to 1 forty-four ticks later. With a 28-tick
            // charge, t 50 is halfway and the beam is 50 degrees in.
            float progress = (float) (t - charge) / len;
            float yaw = yawBase + 100f * progress * sweepSign;
            Vec3 dir = Vec3.directionFromRotation(pitchBase, yaw);
            // The beam stops at the first solid block within 30 blocks, so walls cut it short.
            Vec3 end = beamEnd(level, eye, dir);
            particleLine(level, eye, end,
                    phase() == 4 ? ModParticles.ECLIPSE_TYPE : ModParticles.SPECTRUM_TYPE, 0.7);
            level.sendParticles(ModParticles.SPECTRUM_TYPE, end.x, end.y, end.z, 6, 0.3, 0.3, 0.3, 0.1);
            if (t % 4 == 0) {
                for (Player p : players(level, 32)) {
                    // Every 4 ticks, each player's box, grown by 0.6, is clipped against the beam
                    // segment. A player can be hit again on later checks while the beam stays on
                    // them.
                    if (p.getBoundingBox().inflate(0.6).clip(eye, end).isEmpty()) continue;
                    magic(level, p, phase() == 4 ? 6f : 5f);
                    curse(p, ModEffects.PRISMATIC_BURN, 100, phase() >= 4 ? 1 : 0);
                }
            }
            return;
        }
        // Ends 14 ticks after the sweep: t 86, or 76 in the last life.
        if (t >= charge + len + 14) finish(50);
    }

    private Vec3 beamEnd(ServerLevel level, Vec3 eye, Vec3 dir) {
        Vec3 far = eye.add(dir.scale(30));
        HitResult hit = level.clip(new ClipContext(eye, far,
                ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
        return hit.getType() == HitResult.Type.MISS ? far : hit.getLocation();
    }

    // -------------------------- MIRRORS ----------------------------------
    /** Summons mirror copies in a circle around the target; four in the last life. */
    private void mirrors(ServerLevel level, int t, @Nullable LivingEntity target) {
        if (t == 1) playSound(SoundEvents.ILLUSIONER_MIRROR_MOVE, 4f, 0.6f);
        if (t == 18) {
            int count = phase() >= 4 ? 4 : 3;
            Vec3 c = target != null ? target.position() : position();
            for (int i = 0; i < count; i++) {
                // Mirrors are spread evenly round the circle, each with up to one radian of random
                // offset, 6 blocks from the target, or from the boss without one.
                double a = Math.PI * 2 * i / count + random.nextDouble();
                KaleidarchMirror mirror = ModEntities.KALEIDARCH_MIRROR.get()
                        .create(level, EntitySpawnReason.MOB_SUMMONED);
                if (mirror == null) continue;
                Vec3 at = groundAt(c.add(Math.cos(a) * 6, 0, Math.sin(a) * 6));
                mirror.snapTo(at.x, at.y + 0.1, at.z, random.nextFloat() * 360f, 0f);
                if (target != null) mirror.setTarget(target);
                level.addFreshEntity(mirror);
                level.sendParticles(ModParticles.SPECTRUM_TYPE, at.x, at.y + 1.5, at.z, 40, 0.5, 1.2, 0.5, 0.1);
            }
        }
        if (t >= 34) {
            // The 600-tick cooldown starts only when the cast ends.
            mirrorCooldown = 600;
            finish(30);
        }
    }

    // -------------------------- NOVA -------------------------------------
    /** Expanding ground ring from where it stood when casting; two rings in
     * the last life. Hits grounded players once per ring. */
    private void nova(ServerLevel level, int t) {
        if (t == 1) {
            playSound(SoundEvents.BEACON_POWER_SELECT, 4f, 1.2f);
            // The anchor is fixed on the ground at t 1, so the rings expand from there even if the
            // boss moves.
            anchor = groundAt(position());
        }
        Vec3 c = anchor == null ? position() : anchor;
        // A telegraph ring grows slowly from 1.5 blocks during the first 19 ticks.
        if (t < 20) ring(level, c, 1.5 + t * 0.05, ModParticles.SPECTRUM_TYPE, 0);
        int rings = phase() == 4 ? 2 : 1;
        for (int r = 0; r < rings; r++) {
            // Waves start at t 20 and, in the last life, t 42. Each wave has its own hit set, so
            // the second can strike players the first has already hit while the first is still
            // running.
            int s = 20 + r * 22;
            Set<UUID> hit = r == 0 ? struck : struckSecond;
            if (t == s) {
                playSound(SoundEvents.WARDEN_SONIC_BOOM, 4f, 0.8f);
                hit.clear();
            }
            if (t >= s && t < s + 44) {
                // The radius grows 0.5 per tick over 44 ticks, from 1 to 22.5 blocks.
                double radius = 1 + (t - s) * 0.5;
                ring(level, c, radius, phase() == 4
                        ? ModParticles.ECLIPSE_TYPE : ModParticles.SPECTRUM_TYPE, 0.2);
                for (Player p : players(level, 30)) {
                    double d = Math.sqrt(p.distanceToSqr(c.x, p.getY(), c.z));
                    // A player is hit only while on the ground, within 0.8 of the ring's radius
                    // and within 1.6 of the anchor height. A jump over the ring avoids it.
                    if (Math.abs(d - radius) < 0.8 && p.onGround()
                            && Math.abs(p.getY() - c.y) < 1.6 && hit.add(p.getUUID())) {
                        magic(level, p, 12f);
                        p.push(0, 0.7, 0);
                        p.needsSync = true;
                    }
                }
            }
        }
        // Ends at t 72, or 94 with two rings.
        if (t >= 20 + rings * 22 + 30) finish(40);
    }

    // -------------------------- PRISON -----------------------------------
    /** Binds the target in place, then shatters the cage where it stood. */
    private void prison(ServerLevel level, int t, @Nullable LivingEntity target) {
        if (t == 8 && target != null) {
            anchor = target.position();
            playSound(SoundEvents.ILLUSIONER_PREPARE_BLINDNESS, 3f, 0.8f);
            // The bind lasts 46 ticks, exactly until the shatter at t 54.
            if (target instanceof Player p) curse(p, ModEffects.CHROMATIC_BIND, 46, 0);
        }
        // Without a target at t 8, anchor stays null and the cast does nothing until it ends.
        if (anchor != null && t > 8 && t < 54) {
            for (int i = 0; i < 4; i++) {
                // Four posts 90 degrees apart circle at radius 1.3, turning 9 degrees a tick.
                double a = (t * 9 + i * 90) * Mth.DEG_TO_RAD;
                for (double y = 0; y < 2.6; y += 0.5) {
                    level.sendParticles(ModParticles.SPECTRUM_TYPE,
                            anchor.x + Math.cos(a) * 1.3, anchor.y + y,
                            anchor.z + Math.sin(a) * 1.3, 1, 0, 0, 0, 0);
                }
            }
        }
        if (t == 54 && anchor != null) {
            level.sendParticles(ModParticles.SPECTRUM_TYPE, anchor.x, anchor.y + 1, anchor.z, 80, 0.4, 0.8, 0.4, 0.3);
            level.playSound(null, BlockPos.containing(anchor), SoundEvents.GLASS_BREAK, SoundSource.HOSTILE, 3f, 0.7f);
            // Only players still within 1.6 blocks sideways of the marked spot are hit.
            for (Player p : level.getEntitiesOfClass(Player.class,
                    new AABB(anchor, anchor).inflate(1.6, 2.0, 1.6), this::valid)) {
                magic(level, p, 16f);
                curse(p, ModEffects.REFRACTION, 160, 1);
            }
        }
        if (t >= 64) finish(40);
    }

    // -------------------------- RAIN -------------------------------------
    /** Marks every player's spot and a few nearby ones, then strikes them;
     * twice in the last life. */
    private void rain(ServerLevel level, int t) {
        int volleys = phase() == 4 ? 2 : 1;
        for (int v = 0; v < volleys; v++) {
            // Marks are placed at t 10 and, in the last life, 44. Each volley strikes 30 ticks
            // later, at 40 and 74.
            int mark = 10 + v * 34;
            if (t == mark) {
                marks.clear();
                playSound(SoundEvents.BEACON_AMBIENT, 4f, 1.6f);
                // Each player within range gets four marks: their own spot and three random spots
                // up to 5 blocks off on each axis.
                for (Player p : players(level, 40)) {
                    marks.add(groundAt(p.position()));
                    for (int i = 0; i < 3; i++) { // predicted dodges
                        marks.add(groundAt(p.position().add((random.nextDouble() - 0.5) * 10, 0,
                                (random.nextDouble() - 0.5) * 10)));
                    }
                }
            }
            // The marked rings redraw every third tick between marking and the strike.
            if (t > mark && t < mark + 30 && t % 3 == 0) {
                for (Vec3 m : marks) ring(level, m, 1.8, ModParticles.SPECTRUM_TYPE, 0);
            }
            if (t == mark + 30) {
                playSound(SoundEvents.LIGHTNING_BOLT_THUNDER, 3f, 1.8f);
                for (Vec3 m : marks) {
                    for (double y = 0; y < 14; y += 0.6) {
                        level.sendParticles(phase() == 4 ? ModParticles.ECLIPSE_TYPE
                                : ModParticles.AURORA_SPARK_TYPE, m.x, m.y + y, m.z, 2, 0.25, 0.1, 0.25, 0);
                    }
                    // A player standing in several overlapping marks is hit once per mark.
                    for (Player p : level.getEntitiesOfClass(Player.class,
                            new AABB(m, m).inflate(1.9, 3.0, 1.9), this::valid)) {
                        magic(level, p, 16f);
                        curse(p, ModEffects.PRISMATIC_BURN, 100, 0);
                    }
                }
            }
        }
        // Ends at t 54, or 88 with two volleys.
        if (t >= 10 + volleys * 34 + 10) finish(40);
    }

    // --------------------------- DIVE ------------------------------------
    /** Rises, locks the target's spot, then plunges onto it. */
    private void dive(ServerLevel level, int t, @Nullable LivingEntity target) {
        // Rises at 0.35 per tick for 21 ticks. DIVE is exempt from the casting damp and from
        // tether, so this motion holds.
        if (t < 22) {
            setDeltaMovement(0, 0.35, 0);
            return;
        }
        if (t == 22) {
            // The target's spot is locked at t 22 and does not follow the target afterwards.
            anchor = target != null ? groundAt(target.position()) : groundAt(position());
            playSound(SoundEvents.ENDER_DRAGON_GROWL, 4f, 1.3f);
        }
        if (anchor == null) { finish(20); return; }
        // Hangs still for 14 ticks over the telegraph ring.
        if (t < 36) {
            setDeltaMovement(Vec3.ZERO);
            ring(level, anchor, 4, ModParticles.SPECTRUM_TYPE, 0);
            return;
        }
        // plunging
        Vec3 to = anchor.subtract(position());
        // The plunge ends on landing, on a vertical collision, within 2 blocks of the spot, or
        // once t passes 70.
        boolean impact = onGround() || verticalCollision || to.length() < 2 || t > 70;
        if (!impact) {
            setDeltaMovement(to.normalize().scale(1.8));
            level.sendParticles(ModParticles.AURORA_SPARK_TYPE, getX(), getY(0.5), getZ(), 6, 0.6, 1, 0.6, 0);
            return;
        }
        if (struck.isEmpty()) {
            // struck is empty after start. Adding the boss's own UUID marks the impact as done, so
            // it fires once.
            struck.add(getUUID()); // one-time impact
            setDeltaMovement(Vec3.ZERO);
            playSound(SoundEvents.GENERIC_EXPLODE.value(), 4f, 0.6f);
            level.sendParticles(ParticleTypes.EXPLOSION_EMITTER, getX(), getY(), getZ(), 1, 0, 0, 0, 0);
            level.sendParticles(ModParticles.SPECTRUM_TYPE, getX(), getY() + 0.5, getZ(), 200, 3, 0.6, 3, 0.4);
            // Players within 5 blocks of its bounding box take 20 damage, 1.2 knockback and
            // Gravity Crush.
            for (Player p : players(level, 5)) {
                strike(level, p, 20f, 1.2);
                curse(p, ModEffects.GRAVITY_CRUSH, 80, 0);
            }
            // Moves the counter ahead, so the recovery ends at t 100 however early the impact
            // came.
            this.attackTicks = 80; // skip ahead to the recovery
        }
        if (t >= 100) finish(40);
    }

    // --------------------------- WELL ------------------------------------
    /** Pulls nearby players in, then detonates and throws them out. */
    private void well(ServerLevel level, int t) {
        // The pull centre is mid-body, recomputed each tick.
        Vec3 c = position().add(0, getBbHeight() * 0.5, 0);
        if (t == 1) playSound(SoundEvents.WARDEN_SONIC_CHARGE, 4f, 0.5f);
        if (t >= 10 && t < 72) {
            for (Player p : players(level, 22)) {
                // Each tick from t 10 to 71, players within 22 blocks are pulled 0.11 toward the
                // centre. The vertical part is cut to 40%, plus a slight lift.
                Vec3 pull = c.subtract(p.position()).normalize().scale(0.11);
                p.push(pull.x, pull.y * 0.4 + 0.01, pull.z);
                p.needsSync = true;
                // Gravity Crush is reapplied at t 10, 30, 50 and 70 for 40 ticks each, so it stays
                // on through the pull.
                if (t % 20 == 10) curse(p, ModEffects.GRAVITY_CRUSH, 40, 0);
            }
            for (int i = 0; i < 10; i++) {
                Vec3 from = randomOnSphere(12).add(c);
                Vec3 v = c.subtract(from).scale(0.06);
                level.sendParticles(phase() == 4 ? ModParticles.ECLIPSE_TYPE
                        : ModParticles.SPECTRUM_TYPE, from.x, from.y, from.z, 0, v.x, v.y, v.z, 1);
            }
        }
        if (t == 72) {
            playSound(SoundEvents.GENERIC_EXPLODE.value(), 4f, 0.8f);
            level.sendParticles(ModParticles.SPECTRUM_TYPE, c.x, c.y, c.z, 250, 2, 2, 2, 0.5);
            // Detonates at t 72 on players within 6 blocks: 18 damage, thrown 1.2 outward and 0.8
            // up.
            for (Player p : players(level, 6)) {
                magic(level, p, 18f);
                Vec3 out = p.position().subtract(c).normalize().scale(1.2);
                p.push(out.x, 0.8, out.z);
                p.needsSync = true;
            }
        }
        if (t >= 88) finish(40);
    }

    // -------------------------- BARRAGE ----------------------------------
    /** Launches homing orbs at random players. */
    private void barrage(ServerLevel level, int t) {
        if (t == 1) playSound(SoundEvents.EVOKER_CAST_SPELL, 4f, 1.2f);
        List<Player> players = players(level, 40);
        // Fires on t 10, 14, … 50: eleven orbs, each aimed at a random player within 40 blocks
        // from the list as it stands that tick.
        if (t >= 10 && t <= 50 && t % 4 == 2 && !players.isEmpty()) {
            Player target = players.get(random.nextInt(players.size()));
            Vec3 from = position().add(0, getBbHeight() * 0.7, 0);
            // The last argument cycles 0 to 4 with t: t 10 gives 2, t 14 gives 3, t 22 gives 0.
            ChromaOrb orb = new ChromaOrb(level, this, from.x, from.y, from.z, target, (t / 4) % 5);
            double a = random.nextDouble() * Math.PI * 2;
            // Each orb launches up and out in a random horizontal direction before it heads for
            // its player.
            orb.setDeltaMovement(Math.cos(a) * 0.4, 0.3, Math.sin(a) * 0.4);
            level.addFreshEntity(orb);
            playSound(SoundEvents.AMETHYST_BLOCK_CHIME, 2f, 1.0f + (t % 20) / 20f);
        }
        if (t >= 64) finish(45);
    }

    // -------------------------- ECLIPSE ----------------------------------
    /** Curses every player with Eclipse, then fires shards at them from a
     * ring around the home. */
    private void eclipse(ServerLevel level, int t) {
        if (t == 1) playSound(SoundEvents.WITHER_AMBIENT, 5f, 0.4f);
        if (t == 15) {
            level.sendParticles(ModParticles.ECLIPSE_TYPE, getX(), getY(0.5), getZ(), 400, 8, 3, 8, 0.1);
            for (Player p : players(level, 40)) {
                curse(p, ModEffects.ECLIPSE, 200, 0);
                p.sendOverlayMessage(Component.translatable("entity.renradex.kaleidarch.eclipse"));
            }
        }
        BlockPos home = getHome();
        // Shards start 3.5 blocks above the home block's bottom centre (2 here plus 1.5 below), on
        // a ring of radius 12.
        Vec3 c = home != null ? Vec3.atBottomCenterOf(home).add(0, 2, 0) : position();
        // Every 6 ticks from t 24 to 90: twelve volleys of six shards.
        if (t >= 24 && t <= 90 && t % 6 == 0) {
            List<Player> players = players(level, 40);
            for (int i = 0; i < 6 && !players.isEmpty(); i++) {
                // Six launch points 60 degrees apart, rotating 0.05 radians a tick, or 0.3 between
                // volleys.
                double a = Math.PI * i / 3 + t * 0.05;
                Vec3 from = c.add(Math.cos(a) * 12, 1.5, Math.sin(a) * 12);
                // (i + t) mod the player count spreads the six shards across the players. With two
                // players and t a multiple of 6, each gets three.
                Player target = players.get((i + t) % players.size());
                Vec3 aim = target.position().add(0, 1, 0).subtract(from).normalize();
                level.sendParticles(ModParticles.ECLIPSE_TYPE, from.x, from.y, from.z, 6, 0.2, 0.2, 0.2, 0.02);
                shard(level, from, aim, 0.9f, 7f, true);
            }
        }
        if (t >= 100) {
            // The 500-tick cooldown starts only when the cast ends.
            eclipseCooldown = 500;
            finish(40);
        }
    }

    // ===================== last-life attacks ============================

    // --------------------------- STORM -----------------------------------
    /** Rotating spiral arms of shards; four arms when enraged. */
    private void storm(ServerLevel level, int t) {
        if (t == 1) playSound(SoundEvents.ILLUSIONER_CAST_SPELL, 4f, 0.6f);
        int arms = isEnraged() ? 4 : 3;
        // Bursts on every third tick from t 12 to 90: 27 bursts.
        if (t >= 10 && t <= 90 && t % 3 == 0) {
            Vec3 from = position().add(0, getBbHeight() * 0.55, 0);
            for (int k = 0; k < arms; k++) {
                // Arms rotate 11 degrees a tick, 33 between bursts, and are evenly spaced: 120
                // degrees apart with three arms, 90 with four. Each shard tilts slightly down.
                double a = (t * 11.0 + k * 360.0 / arms) * Mth.DEG_TO_RAD;
                shard(level, from, new Vec3(Math.cos(a), -0.08, Math.sin(a)), 0.75f, 6f, true);
            }
            if (t % 9 == 0) playSound(SoundEvents.AMETHYST_BLOCK_RESONATE, 2f, 0.6f);
        }
        if (t >= 100) finish(50);
    }

    // --------------------------- BLINK -----------------------------------
    /** Four times: marks a spot behind the target, teleports there and strikes if close. */
    private void blink(ServerLevel level, int t, @Nullable LivingEntity target) {
        for (int s = 0; s < 4; s++) {
            // Four cycles with teleports at t 14, 32, 50 and 68. Each spot is marked 8 ticks
            // before the teleport, and the strike is checked 4 ticks after.
            int at = 14 + s * 18;
            if (t == at - 8 && target != null) {
                // Behind means 2.5 blocks against the target's facing, read when the spot is
                // marked.
                Vec3 behind = target.position().subtract(
                        Vec3.directionFromRotation(0, target.getYRot()).scale(2.5));
                anchor = groundAt(behind);
                level.sendParticles(ModParticles.ECLIPSE_TYPE, anchor.x, anchor.y + 1.5, anchor.z, 40, 0.4, 1.2, 0.4, 0.02);
            }
            if (t == at && anchor != null) {
                level.sendParticles(ModParticles.ECLIPSE_TYPE, getX(), getY(0.5), getZ(), 50, 0.6, 1.5, 0.6, 0.05);
                teleportTo(anchor.x, anchor.y + 0.2, anchor.z);
                playSound(SoundEvents.ENDERMAN_TELEPORT, 3f, 0.5f);
            }
            // Strikes only if the target is still within 5 blocks (25 squared).
            if (t == at + 4 && target != null && distanceToSqr(target) < 25) {
                triggerAnim("action", "swipe");
                if (target instanceof Player p) {
                    strike(level, p, 14f, 0.8);
                    curse(p, ModEffects.REFRACTION, 80, 0);
                }
            }
        }
        if (t >= 92) finish(40);
    }

    // ------------------------- FINAL -------------------------------------
    /** Rises above the home and charges; at the end every player in line of
     * sight is hit. Enough damage during the charge staggers it instead. */
    private void finalSpectrum(ServerLevel level, int t) {
        BlockPos home = getHome();
        // Rises to 11 blocks above the home, or 4 above itself without a home.
        Vec3 spot = home != null ? Vec3.atBottomCenterOf(home).add(0, 11, 0)
                : position().add(0, 4, 0);
        if (t == 1) {
            finalCharge = 0;
            // The 900-tick cooldown is set at the start, so an interrupted cast is not retried
            // soon.
            finalCooldown = 900;
            playSound(SoundEvents.ENDER_DRAGON_GROWL, 6f, 0.4f);
        }
        if (t < 22) {
            // Steers with a higher cap and a stronger blend than hover, reaching the spot within
            // the 21 rising ticks.
            steer(spot, 0.7, 0.30);
            return;
        }
        // Fixed in place from t 22. FINAL is exempt from the casting damp, so only this holds it.
        this.setDeltaMovement(Vec3.ZERO);
        Vec3 core = position().add(0, getBbHeight() * 0.55, 0);
        if (t == 22) {
            for (Player p : players(level, 64)) {
                p.sendOverlayMessage(Component.translatable("entity.renradex.kaleidarch.final"));
            }
            playSound(SoundEvents.BEACON_ACTIVATE, 6f, 0.5f);
        }
        if (t > 22 && t < 122) {
            // The charge sphere grows from 0.5 to 4 blocks over 100 ticks.
            double radius = 0.5 + (t - 22) / 100.0 * 3.5;
            for (int i = 0; i < 14; i++) {
                Vec3 p = core.add(randomOnSphere(radius));
                level.sendParticles(i % 3 == 0 ? ModParticles.ECLIPSE_TYPE : ModParticles.SPECTRUM_TYPE,
                        p.x, p.y, p.z, 1, 0, 0, 0, 0);
            }
            if (t % 20 == 2) {
                playSound(SoundEvents.BEACON_AMBIENT, 6f, 0.5f + (t - 22) / 100.0f);
            }
            // enough damage during the charge interrupts it
            if (finalCharge >= 120) {
                // finalCharge counts damage after the Ward and the cap. Three Convergence hits of
                // 40 reach 120; without Convergence gear each 40-damage hit counts 10, so it takes
                // twelve.
                playSound(SoundEvents.GLASS_BREAK, 5f, 0.6f);
                level.sendParticles(ModParticles.SPECTRUM_TYPE, core.x, core.y, core.z, 200, 1.5, 1.5, 1.5, 0.5);
                for (Player p : players(level, 64)) {
                    p.sendOverlayMessage(Component.translatable("entity.renradex.kaleidarch.interrupted"));
                }
                // STAGGER replaces FINAL at once, and the channel's remaining ticks never run.
                start(STAGGER);
            }
            return;
        }
        if (t == 122) {
            playSound(SoundEvents.WARDEN_SONIC_BOOM, 8f, 0.5f);
            level.sendParticles(ParticleTypes.END_ROD, core.x, core.y, core.z, 300, 0.4, 0.4, 0.4, 0.9);
            for (Player p : players(level, 64)) {
                // blocks between the core and the player's eyes give cover
                Vec3 eye = p.getEyePosition();
                // Blocks between the core and a player's eyes give cover. Exposed players take 36
                // damage and Eclipse.
                boolean exposed = level.clip(new ClipContext(core, eye,
                        ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this))
                        .getType() == HitResult.Type.MISS;
                if (exposed) {
                    particleLine(level, core, eye, ModParticles.SPECTRUM_TYPE, 0.5);
                    magic(level, p, 36f);
                    curse(p, ModEffects.ECLIPSE, 100, 0);
                }
            }
        }
        if (t >= 140) finish(40);
    }

    // ===================== SECTORS / SPIN ===========================

    /** Splits the floor around the home into six sectors; when the wave lands,
     * everyone outside the safe ones is hit. Two waves from phase 3. */
    private void sectors(ServerLevel level, int t) {
        // Phase is raised to at least 1, so a cast forced in phase 0 follows the phase 1 rules.
        int phase = Math.max(1, phase());
        int waves = phase >= 3 ? 2 : 1;
        BlockPos home = getHome();
        Vec3 c = home != null ? Vec3.atBottomCenterOf(home) : position();
        for (int w = 0; w < waves; w++) {
            // Waves start at t 1 and 53 and land 44 ticks later, at 45 and 97.
            int start = 1 + w * 52;
            if (t == start) {
                sectorTurn = random.nextFloat() * 60f;
                int safe = random.nextInt(6);
                // Boundaries lie at sectorTurn + k × 60 degrees. In phases 1 and 2 the opposite
                // sector is also safe: a safe sector 4 adds (4 + 3) % 6 = 1, since % binds before
                // <<.
                safeSectors = 1 << safe;
                // early phases also keep the opposite sector safe
                if (phase <= 2) safeSectors |= 1 << (safe + 3) % 6;
                playSound(SoundEvents.BEACON_POWER_SELECT, 5f, 0.7f);
                playSound(SoundEvents.AMETHYST_BLOCK_RESONATE, 5f, 0.5f);
                // Centre, turn and mask are synced so paintSectors on the client draws this wave.
                entityData.set(DATA_SECTOR_CENTER, BlockPos.containing(c));
                entityData.set(DATA_SECTOR_TURN, sectorTurn);
                entityData.set(DATA_SECTORS, safeSectors);
            }
            if (t > start && t < start + 44 && (t - start) % 10 == 0) {
                playSound(SoundEvents.NOTE_BLOCK_CHIME.value(), 4f, 0.5f + (t - start) / 44f);
            }
            if (t == start + 44) {
                // The mask clears as the wave lands, so the painted field disappears on the
                // client.
                entityData.set(DATA_SECTORS, 0);
                playSound(SoundEvents.GLASS_BREAK, 6f, 0.5f);
                playSound(SoundEvents.WARDEN_SONIC_BOOM, 3f, 1.4f);
                // Tries 160 random angles, skips the safe ones, and bursts particles on the unsafe
                // floor from 2 to 26 blocks out.
                for (int i = 0; i < 160; i++) {
                    double a = random.nextDouble() * Math.PI * 2;
                    if (isSafe(Math.toDegrees(a))) continue;
                    Vec3 p = floorPoint(c, a, 2 + random.nextDouble() * 24);
                    level.sendParticles(phase == 4 ? ModParticles.ECLIPSE_TYPE : ModParticles.SPECTRUM_TYPE,
                            p.x, p.y + 0.3, p.z, 2, 0.1, 0.6, 0.1, 0.15);
                }
                for (Player p : players(level, 40)) {
                    // The player's angle uses the same atan2(z, x) convention as floorPoint and
                    // paintSectors, so the hit test matches the painted sectors.
                    double a = Math.toDegrees(Math.atan2(p.getZ() - c.z, p.getX() - c.x));
                    double r = Math.sqrt(p.distanceToSqr(c.x, p.getY(), c.z));
                    // Hits players within 28 blocks sideways and 6 vertically who stand in an
                    // unsafe sector: 10 + 2 × phase damage, 12 in phase 1 and 18 in phase 4.
                    if (r < 28 && Math.abs(p.getY() - c.y) < 6 && !isSafe(a)) {
                        magic(level, p, 10f + 2f * phase);
                        curse(p, ModEffects.REFRACTION, 100, 0);
                        p.push(0, 0.5, 0);
                        p.needsSync = true;
                    }
                }
            }
        }
        // Ends at t 61 with one wave, or 113 with two.
        if (t >= 1 + waves * 52 + 8) finish(40);
    }

    /** True if the world angle of {@code degrees} falls in a safe sector. */
    private boolean isSafe(double degrees) {
        return isSafe(degrees, sectorTurn, safeSectors);
    }

    /** Beams rotating along the floor around a fixed anchor; six beams from phase 3. */
    private void spin(ServerLevel level, int t) {
        int phase = Math.max(1, phase());
        int beams = phase >= 3 ? 6 : 4;
        if (t == 1) {
            LivingEntity target = getTarget();
            // The anchor takes the boss's x and z but the floor height under the target, so the
            // beams run along the target's floor.
            double floor = target != null ? groundAt(target.position()).y
                    : groundAt(position()).y;
            anchor = new Vec3(getX(), floor, getZ());
            yawBase = random.nextFloat() * 360f;
            sweepSign = random.nextBoolean() ? 1f : -1f;
            playSound(SoundEvents.BEACON_ACTIVATE, 5f, 1.6f);
        }
        Vec3 c = anchor == null ? position() : anchor;
        // Degrees per tick: 3.0, 3.6 from phase 2, 4.4 in the last life. Over the 100 active ticks
        // a beam turns 300, 360 or 440 degrees.
        double speed = phase >= 4 ? 4.4 : phase >= 2 ? 3.6 : 3.0;
        // A ring grows from the anchor for 23 ticks as a telegraph.
        if (t < 24) {
            ring(level, c, 1.0 + t * 0.06, ModParticles.SPECTRUM_TYPE, 0.4);
            return;
        }
        if (t < 124) {
            // All beams share struck, which clears at t 24, 34, … 114. A player therefore takes at
            // most one hit per ten-tick window.
            if (t % 10 == 4) struck.clear();
            double turn = yawBase + (t - 24) * speed * sweepSign;
            for (int b = 0; b < beams; b++) {
                double a = Math.toRadians(turn + b * 360.0 / beams);
                Vec3 d = new Vec3(Math.cos(a), 0, Math.sin(a));
                if (t % 2 == 0) {
                    for (double r = 1.5; r < 18; r += 0.75) {
                        level.sendParticles(phase == 4 && b % 2 == 1
                                        ? ModParticles.ECLIPSE_TYPE : ModParticles.SPECTRUM_TYPE,
                                c.x + d.x * r, c.y + 0.45, c.z + d.z * r,
                                1, 0, 0, 0, 0);
                    }
                }
                for (Player p : players(level, 20)) {
                    // along is the player's distance out along the beam, and across is the
                    // sideways distance from the 2D cross product. A hit needs 1 < along < 18.5,
                    // across < 0.75, and feet from 1 block below to 0.75 above the anchor floor.
                    double vx = p.getX() - c.x, vz = p.getZ() - c.z;
                    double along = vx * d.x + vz * d.z;
                    double across = Math.abs(vx * d.z - vz * d.x);
                    if (along > 1 && along < 18.5 && across < 0.75
                            && p.getY() < c.y + 0.75 && p.getY() > c.y - 1.0
                            && struck.add(p.getUUID())) {
                        // 6 + phase damage, with a push along the beam.
                        magic(level, p, 6f + phase);
                        p.push(d.x * 0.4, 0.3, d.z * 0.4);
                        p.needsSync = true;
                    }
                }
            }
            if (t % 20 == 4) playSound(SoundEvents.BEACON_AMBIENT, 4f, 1.8f);
            return;
        }
        // Ends at t 134, after ten quiet ticks.
        if (t >= 134) finish(40);
    }

    /**
     * Java's % keeps the sign, so the remainder is shifted by 360 and reduced again. Example:
     * degrees −30 with turn 20 gives −50, then 310, and 310 ÷ 60 = 5.17, so sector 5.
     */
    private static boolean isSafe(double degrees, float turn, int mask) {
        int sector = (int) Math.floor((((degrees - turn) % 360) + 360) % 360 / 60) % 6;
        return (mask & (1 << sector)) != 0;
    }

    /** Paints the danger sectors, the sector boundaries and the safe arc onto the floor. */
    private void paintSectors() {
        // Runs on the client, only while the synced mask is non-zero.
        int mask = entityData.get(DATA_SECTORS);
        if (mask == 0) return;
        float turn = entityData.get(DATA_SECTOR_TURN);
        BlockPos center = entityData.get(DATA_SECTOR_CENTER);
        Vec3 c = Vec3.atBottomCenterOf(center);
        // The danger colour changes in the last life.
        DustParticleOptions danger = new DustParticleOptions(
                phase() == 4 ? 0x7B2DCF : 0xFF3A5A, 3.0f);
        // danger grid, randomly offset each time it is painted
        if (tickCount % 6 == 0) {
            // Every 6 ticks, a 2-block grid shifted by a random 0 to 2 covers the unsafe floor
            // from radius 2 to 27. The shift varies where the dots fall each time.
            double ox = random.nextDouble() * 2, oz = random.nextDouble() * 2;
            for (double dx = -27 + ox; dx < 27; dx += 2) {
                for (double dz = -27 + oz; dz < 27; dz += 2) {
                    double r = Math.sqrt(dx * dx + dz * dz);
                    if (r < 2 || r > 27
                            || isSafe(Math.toDegrees(Math.atan2(dz, dx)), turn, mask)) continue;
                    Vec3 p = floorPoint(c, Math.atan2(dz, dx), r);
                    level().addParticle(danger, true, true, p.x, p.y + 0.12, p.z, 0, 0, 0);
                }
            }
        }
        if (tickCount % 4 == 0) {
            // Every 4 ticks, six boundary lines are drawn from 2 to 27 blocks, with a dot every
            // 0.6 blocks.
            for (int k = 0; k < 6; k++) {
                double a = Math.toRadians(turn + k * 60.0);
                for (double r = 2; r < 27; r += 0.6) {
                    Vec3 p = floorPoint(c, a, r);
                    level().addParticle(ParticleTypes.END_ROD, true, true, p.x, p.y + 0.1, p.z, 0, 0, 0);
                }
            }
        }
        // rising motes over the safe arc
        for (int i = 0; i < 24; i++) {
            double a = random.nextDouble() * Math.PI * 2;
            if (!isSafe(Math.toDegrees(a), turn, mask)) continue;
            // The square root spreads the motes evenly by area across the ring from 2 to 27
            // blocks. Only angles in safe sectors keep their mote.
            Vec3 p = floorPoint(c, a, 2 + Math.sqrt(random.nextDouble()) * 25);
            level().addParticle(ParticleTypes.END_ROD, true, true, p.x, p.y + 0.1, p.z, 0, 0.04, 0);
        }
    }

    // point on the floor at angle a and radius r from centre c
    private Vec3 floorPoint(Vec3 c, double a, double r) {
        double x = c.x + Math.cos(a) * r, z = c.z + Math.sin(a) * r;
        // searched down from the centre's height, not the boss's
        return new Vec3(x, floorBelow(Mth.floor(x), Mth.floor(z), c.y + 1), z);
    }

    // ============================ REFOCUS =============================

    /** Channels a new Focus onto an empty pedestal; enough damage breaks it off. */
    private void refocus(ServerLevel level, int t) {
        if (t == 1) {
            // The cooldown starts at t 1 whether or not an empty pedestal is found.
            refocusCooldown = 900;
            refocusCharge = 0f;
            List<BlockPos> empty = emptyPedestals(level);
            // Picks a random empty pedestal.
            refocusTarget = empty.isEmpty() ? null : empty.get(random.nextInt(empty.size()));
            if (refocusTarget == null) {
                finish(10);
                return;
            }
            for (Player p : players(level, 64)) {
                p.sendOverlayMessage(Component.translatable("entity.renradex.kaleidarch.refocus"));
            }
            playSound(SoundEvents.BEACON_POWER_SELECT, 6f, 0.6f);
        }
        // Guards later ticks when no pedestal was chosen.
        if (refocusTarget == null) {
            finish(10);
            return;
        }
        Vec3 at = Vec3.atBottomCenterOf(refocusTarget).add(0, 2.2, 0);
        // Speed halves each tick, so the boss drifts to a stop while facing the pedestal.
        setDeltaMovement(getDeltaMovement().scale(0.5));
        faceTowards(at, 10f);
        // Checked before the channel completes. A Convergence hit of 50 and another of 30 reach 80
        // and break it.
        if (refocusCharge >= 80) {
            playSound(SoundEvents.GLASS_BREAK, 5f, 0.6f);
            level.sendParticles(ModParticles.SPECTRUM_TYPE, at.x, at.y, at.z, 80, 0.5, 0.8, 0.5, 0.2);
            for (Player p : players(level, 64)) {
                p.sendOverlayMessage(Component.translatable("entity.renradex.kaleidarch.refocus_broken"));
            }
            start(STAGGER);
            return;
        }
        if (t % 2 == 0) {
            Vec3 core = position().add(0, getBbHeight() * 0.55, 0);
            particleLine(level, core, at, phase() == 4 ? ModParticles.ECLIPSE_TYPE : ModParticles.SPECTRUM_TYPE, 0.7);
            // Over 100 ticks the ring shrinks from radius 1.6 to 0.4 and rises 1.2 blocks.
            double r = 1.6 - t / 100.0 * 1.2;
            for (int i = 0; i < 6; i++) {
                double a = t * 0.3 + i * Math.PI / 3;
                level.sendParticles(ParticleTypes.END_ROD, at.x + Math.cos(a) * r, at.y - 0.6 + t / 100.0 * 1.2,
                        at.z + Math.sin(a) * r, 1, 0, 0, 0, 0);
            }
        }
        if (t % 20 == 2) playSound(SoundEvents.BEACON_AMBIENT, 5f, 0.6f + t / 100f);
        if (t >= 100) {
            // lightFocus's occupancy check keeps it from adding a second Focus if the pedestal is
            // already lit.
            lightFocus(level, refocusTarget);
            updateShield(level);
            finish(30);
        }
    }

    // ============================ STAGGER =============================

    private void stagger(int t) {
        // Gravity comes back at t 1, so a flying boss drops. hurtServer takes 1.5 times damage
        // while STAGGER runs.
        if (t == 1) this.setNoGravity(false);
        if (t >= 70) {
            // After 70 ticks, gravity goes back to what the phase requires.
            this.setNoGravity(phase() >= 3);
            finish(20);
        }
    }

    // ======================== damage and death ==========

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float damage) {
        // Damage tagged to bypass invulnerability skips the transition, shield, Ward and cap
        // steps, and never counts toward interrupting a channel.
        boolean bypass = source.is(DamageTypeTags.BYPASSES_INVULNERABILITY);
        // transitions are invulnerable
        if (!bypass && isTransition()) return false;
        // its own projections and mirrors do nothing
        if (isKaleidarchDamage(source)) return false;

        if (!bypass) {
            // While shielded, the boss refuses every hit that does not bypass invulnerability.
            if (isShielded()) {
                level.sendParticles(ModParticles.SPECTRUM_TYPE, getX(), getY(0.5), getZ(), 20, 1.4, 2.4, 1.4, 0.05);
                playSound(SoundEvents.AMETHYST_BLOCK_HIT, 2f, 1.6f);
                if (wardMessageCooldown <= 0 && source.getEntity() instanceof Player player) {
                    player.sendOverlayMessage(
                            Component.translatable("entity.renradex.kaleidarch.shielded"));
                    wardMessageCooldown = 80;
                }
                return false;
            }
        }
        if (!bypass) {
            // the Ward: only Convergence gear strikes at full force
            boolean pierces = source.getEntity() instanceof LivingEntity attacker
                    && ConvergenceGear.isGear(attacker.getMainHandItem());
            // Pierce is judged by the causing entity's main hand, so a projectile counts by its
            // shooter's item. Without Convergence gear, a 30-damage hit becomes 7.5.
            if (!pierces) {
                damage *= 0.25f;
                wardFeedback(level, source);
            }
            // The cap comes before the stagger bonus, so a staggered hit peaks at 75.
            damage = Math.min(damage, 50f); // caps a single hit
            if (getAttack() == STAGGER) damage *= 1.5f;
        }
        // Reads the attack before super.hurtServer, so the charge is credited to the channel that
        // was running when the hit landed.
        int attack = getAttack();
        boolean hurt = super.hurtServer(level, source, damage);
        if (hurt && !bypass) {
            // damage taken while channelling counts toward interrupting it
            if (attack == FINAL) finalCharge += damage;
            else if (attack == REFOCUS) refocusCharge += damage;
        }
        // Dropping to 66% in phase 1, or 33% in phase 2, sets health to that threshold and starts
        // the transition, so excess damage is lost. With 2400 max, a hit leaving 1500 health is
        // set back to 1584.
        if (hurt && isAlive() && !isTransition()) {
            float f = healthFraction();
            if (phase() == 1 && f <= 0.66f) {
                setHealth(getMaxHealth() * 0.66f);
                start(SHATTER);
            } else if (phase() == 2 && f <= 0.33f) {
                setHealth(getMaxHealth() * 0.33f);
                start(ASCEND);
            }
        }
        return hurt;
    }

    /**
     * Shows that the Ward cut the hit, messaging the player at most once per 100 ticks.
     */
    private void wardFeedback(ServerLevel level, DamageSource source) {
        level.sendParticles(ModParticles.SPECTRUM_TYPE, getX(), getY(0.5), getZ(), 12, 1.0, 1.6, 1.0, 0.05);
        playSound(SoundEvents.AMETHYST_BLOCK_HIT, 2f, 0.6f);
        if (wardMessageCooldown <= 0 && source.getEntity() instanceof Player player) {
            player.sendOverlayMessage(Component.translatable("entity.renradex.kaleidarch.ward"));
            wardMessageCooldown = 100;
        }
    }

    @Override
    public void die(DamageSource source) {
        // lethal damage starts REBIRTH or DYING instead; bypassing damage kills outright
        if (!source.is(DamageTypeTags.BYPASSES_INVULNERABILITY)) {
            // Phases 0 to 3 go to REBIRTH at 1 health instead of dying. Transitions ignore
            // ordinary damage, so the rebirth is not cut short by later hits.
            if (phase() < 4) {
                setHealth(1f);
                start(REBIRTH);
                return;
            }
            // The first lethal blow in phase 4 starts DYING and is stored. Another non-bypassing
            // death call during DYING falls through to the normal death.
            if (getAttack() != DYING) {
                killingBlow = source;
                setHealth(1f);
                start(DYING);
                return;
            }
        }
        super.die(source);
    }

    @Override
    protected void onArenaReset() {
        // Restores the first life's max health and phase 1, re-arms FINAL's delay, discards
        // mirrors within 64 blocks and relights every Focus. Current health and the other
        // cooldowns are left as they are.
        this.getAttribute(Attributes.MAX_HEALTH).setBaseValue(FIRST_LIFE);
        setPhase(1);
        finalCooldown = 400;
        if (level() instanceof ServerLevel level) {
            for (KaleidarchMirror m : level.getEntitiesOfClass(KaleidarchMirror.class,
                    getBoundingBox().inflate(64))) {
                m.discard();
            }
            lightFoci(level, false);
        }
    }

    @Override
    public void remove(RemovalReason reason) {
        // Only removals that destroy the entity clear the Foci; unloading leaves them in place.
        if (reason.shouldDestroy() && level() instanceof ServerLevel level) {
            clearFoci(level);
        }
        super.remove(reason);
    }

    @Override
    public boolean canBeAffected(MobEffectInstance effect) {
        // Pairs with removeAllEffects in rebirth, which strips anything applied earlier.
        return false; // immune to all effects
    }

    // ============================= helpers ============================

    private boolean valid(Player p) {
        // The filter for every damage and target query, keeping dead, creative and spectator
        // players out.
        return p.isAlive() && !p.isCreative() && !p.isSpectator();
    }

    private List<Player> players(ServerLevel level, double radius) {
        // The area is the bounding box grown by radius on each side, a box rather than a sphere,
        // so its corners reach further than radius.
        return level.getEntitiesOfClass(Player.class, this.getBoundingBox().inflate(radius),
                this::valid);
    }

    /** Melee-type hit with horizontal knockback away from the boss. */
    private void strike(ServerLevel level, Player p, float damage, double knock) {
        // Melee damage, then a horizontal push away from the boss with a vertical lift of 0.35 ×
        // knock. needsSync sends the new velocity to the client.
        p.hurtServer(level, damageSources().mobAttack(this), damage);
        if (knock > 0) {
            Vec3 push = p.position().subtract(position()).multiply(1, 0, 1).normalize().scale(knock);
            p.push(push.x, 0.35 * knock, push.z);
            p.needsSync = true;
        }
    }

    /**
     * The boss is both the direct and the causing entity, which is what isKaleidarchDamage checks.
     */
    private void magic(ServerLevel level, Player p, float damage) {
        p.hurtServer(level, damageSources().indirectMagic(this, this), damage);
    }

    private void curse(Player p, RegistryObject<MobEffect> effect, int duration, int amplifier) {
        ConvergenceGear.curse(p, this, ModEffects.holder(effect), duration, amplifier);
    }

    private void shockwave(ServerLevel level, double radius, float damage, double knock) {
        for (Player p : players(level, radius)) {
            if (damage > 0) magic(level, p, damage);
            // Unlike strike, the lift is a fixed 0.35 whatever the knock is.
            Vec3 push = p.position().subtract(position()).multiply(1, 0, 1).normalize().scale(knock);
            p.push(push.x, 0.35, push.z);
            p.needsSync = true;
        }
    }

    private void shard(ServerLevel level, Vec3 from, Vec3 dir, float speed, float damage, boolean eclipse) {
        // The zero inaccuracy sends every shard exactly along dir.
        PrismShard shard = new PrismShard(level, this, from.x, from.y, from.z, damage, eclipse);
        shard.shoot(dir.x, dir.y, dir.z, speed, 0f);
        level.addFreshEntity(shard);
    }

    private Vec3 groundAt(Vec3 pos) {
        // The search starts from the higher of the point and the boss, plus one. For a boss
        // hovering at y 72 over a target at 64, it starts at 73.
        return new Vec3(pos.x, floorBelow(Mth.floor(pos.x), Mth.floor(pos.z),
                Math.max(pos.y, getY()) + 1), pos.z);
    }

    private int floorBelow(int x, int z, double fromY) {
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos(x, Mth.floor(fromY), z);
        // Scans at most 40 blocks down, stopping at the world's floor, and returns the height just
        // above the first solid block.
        for (int i = 0; i < 40 && pos.getY() > level().getMinY(); i++) {
            if (level().getBlockState(pos).isSolid()) return pos.getY() + 1;
            pos.move(Direction.DOWN);
        }
        // With no solid block found, for example over a pit deeper than 40 blocks, it returns the
        // starting height.
        return Mth.floor(fromY);
    }

    private Vec3 randomOnSphere(double radius) {
        // u is drawn uniformly as the vertical coordinate, which gives points spread evenly over
        // the sphere's surface.
        double u = random.nextDouble() * 2 - 1;
        double a = random.nextDouble() * Math.PI * 2;
        double s = Math.sqrt(1 - u * u);
        return new Vec3(s * Math.cos(a) * radius, u * radius, s * Math.sin(a) * radius);
    }

    private void ring(ServerLevel level, Vec3 c, double radius, ParticleOptions particle, double lift) {
        // The point count grows with the radius: at least 8, 20 at radius 4 and 112 at 22.5.
        int n = Math.max(8, (int) (radius * 5));
        for (int i = 0; i < n; i++) {
            double a = Math.PI * 2 * i / n;
            level.sendParticles(particle, c.x + Math.cos(a) * radius, c.y + 0.15 + lift,
                    c.z + Math.sin(a) * radius, 1, 0, 0, 0, 0);
        }
    }

    private void particleLine(ServerLevel level, Vec3 from, Vec3 to, ParticleOptions particle, double step) {
        Vec3 d = to.subtract(from);
        double len = d.length();
        // Places a point every step blocks along the line; a line of zero length draws nothing.
        for (double s = 0; s < len; s += step) {
            Vec3 p = from.add(d.scale(s / len));
            level.sendParticles(particle, p.x, p.y, p.z, 1, 0.03, 0.03, 0.03, 0);
        }
    }

    // ============================= persistence ========================

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        // Only the phase is saved; every other field restarts from its default after a reload.
        output.putInt("Phase", phase());
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        // setPhase reapplies gravity, bar colour, speed, darkening and fog. With no saved phase it
        // reads 0, so the boss awakens again.
        setPhase(input.getIntOr("Phase", 0));
    }

    @Override
    @Nullable
    protected SoundEvent getAmbientSound() {
        // The ambient sound and voice pitch change in the last life.
        return phase() == 4 ? SoundEvents.WITHER_AMBIENT : SoundEvents.AMETHYST_BLOCK_RESONATE;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return SoundEvents.AMETHYST_CLUSTER_HIT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.WITHER_DEATH;
    }

    @Override
    protected float getSoundVolume() {
        return 3f;
    }

    @Override
    public float getVoicePitch() {
        return phase() == 4 ? 0.5f : 0.7f;
    }
}

package com.renradex.entity.boss;

import com.geckolib.animatable.GeoEntity;
import com.geckolib.animatable.instance.AnimatableInstanceCache;
import com.geckolib.util.GeckoLibUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import org.jspecify.annotations.Nullable;

/**
 * Base of the mod's bosses: a boss bar named after the boss, a synced attack id with its tick
 * counter and cooldown, the home it is bound to, and an arena reset once every player has left.
 */
public abstract class SiftBoss extends Monster implements GeoEntity {

    private static final EntityDataAccessor<Integer> DATA_ATTACK =
            SynchedEntityData.defineId(SiftBoss.class, EntityDataSerializers.INT);
    /** Players farther than this from the home have left the arena. */
    private static final double ARENA_RADIUS = 48.0;
    /** Ticks the arena stands empty before it resets. */
    private static final int RESET_TICKS = 200;

    protected final ServerBossEvent bossEvent;
    /** Ticks since the current attack started; counted while an attack runs. */
    protected int attackTicks;
    /** Ticks before the next attack may start; counted down every tick. */
    protected int attackCooldown;
    private int emptyTicks;
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    protected SiftBoss(EntityType<? extends SiftBoss> type, Level level,
                       BossEvent.BossBarColor color, BossEvent.BossBarOverlay overlay) {
        super(type, level);
        this.bossEvent = new ServerBossEvent(getDisplayName(), color, overlay);
        this.bossEvent.setDarkenScreen(true);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_ATTACK, 0);
    }

    /** The running attack, 0 when idle. */
    public int getAttack() {
        return entityData.get(DATA_ATTACK);
    }

    /** Starts an attack (0 = idle) from its first tick. */
    protected void setAttack(int attack) {
        entityData.set(DATA_ATTACK, attack);
        this.attackTicks = 0;
    }

    protected float healthFraction() {
        return getHealth() / getMaxHealth();
    }

    protected @Nullable BlockPos getHome() {
        return hasHome() ? getHomePosition() : null;
    }

    /** Called when the arena resets, before the boss returns home and heals. */
    protected void onArenaReset() {
    }

    @Override
    protected void customServerAiStep(ServerLevel level) {
        super.customServerAiStep(level);
        if (getAttack() != 0) this.attackTicks++;
        if (this.attackCooldown > 0) this.attackCooldown--;
        bossEvent.setProgress(healthFraction());

        BlockPos home = getHome();
        BlockPos centre = home != null ? home : blockPosition();
        boolean occupied = !level.getEntitiesOfClass(Player.class, new AABB(centre).inflate(ARENA_RADIUS),
                p -> p.isAlive() && !p.isCreative() && !p.isSpectator()).isEmpty();
        emptyTicks = occupied ? 0 : emptyTicks + 1;
        if (emptyTicks == RESET_TICKS) {
            onArenaReset();
            setAttack(0);
            this.attackCooldown = 0;
            setTarget(null);
            getNavigation().stop();
            if (home != null) {
                teleportTo(home.getX() + 0.5, home.getY() + 1.0, home.getZ() + 0.5);
            }
            setHealth(getMaxHealth());
        }
    }

    /** A boss stays when every player is far away, as the game's bosses do. */
    @Override
    public boolean removeWhenFarAway(double distSqr) {
        return false;
    }

    @Override
    public void startSeenByPlayer(ServerPlayer player) {
        super.startSeenByPlayer(player);
        bossEvent.addPlayer(player);
    }

    @Override
    public void stopSeenByPlayer(ServerPlayer player) {
        super.stopSeenByPlayer(player);
        bossEvent.removePlayer(player);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return geoCache;
    }
}

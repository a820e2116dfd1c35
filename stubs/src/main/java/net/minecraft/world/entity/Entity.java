// Stand-in for Minecraft's net.minecraft.world.entity.Entity: a thing in a level that moves, collides, falls and uses portals.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Portal;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.portal.TeleportTransition;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.*;

public abstract class Entity {
    public enum RemovalReason {
        KILLED, DISCARDED;
        public boolean shouldDestroy() { return true; }
    }

    private static int lastId;
    private final EntityType<?> type;
    private UUID uuid = UUID.randomUUID();
    private final CompoundTag persistentData = new CompoundTag();
    private final Set<ServerPlayer> seenBy = new HashSet<>();
    private int id = ++lastId, ticksFrozen, portalCooldown;
    private Level level;
    protected final RandomSource random = RandomSource.create();
    protected final SynchedEntityData entityData;
    private Vec3 position = Vec3.ZERO, deltaMovement = Vec3.ZERO;
    private BlockPos blockPosition = BlockPos.ZERO;
    private AABB bb;
    private float yRot, xRot;
    public double xo, yo, zo, fallDistance;
    public float yRotO, xRotO;
    private boolean onGround, noGravity, sprinting, shiftKeyDown, glowing;
    /** needsSync: the motion was changed from outside (knockback, a push) and must reach the client. */
    public boolean horizontalCollision, verticalCollision, needsSync;
    public int tickCount;
    private RemovalReason removalReason;
    public PortalProcessor portalProcess;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        bb = type.getDimensions().makeBoundingBox(0, 0, 0);
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
        defineSynchedData(builder);
        entityData = builder.build();
    }

    public EntityType<?> getType() { return type; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    /** Forge: an entity made of parts (its parts are not in the level themselves). */
    public boolean isMultipartEntity() { return false; }
    public net.minecraftforge.entity.PartEntity<?>[] getParts() { return null; }
    public UUID getUUID() { return uuid; }
    public void setUUID(UUID uuid) { this.uuid = uuid; }
    public Level level() { return level; }
    public void setLevel(Level level) { this.level = level; }
    public RandomSource getRandom() { return random; }
    protected void defineSynchedData(SynchedEntityData.Builder builder) {}
    public SynchedEntityData getEntityData() { return entityData; }
    protected void addAdditionalSaveData(ValueOutput output) {}
    protected void readAdditionalSaveData(ValueInput input) {}
    public CompoundTag getPersistentData() { return persistentData; }
    /**
     * Always the type's description; Minecraft's getName gives the custom name first when one is
     * set.
     */
    public Component getName() { return type.getDescription(); }
    public Component getDisplayName() { return getName(); }
    public DamageSources damageSources() { return level.damageSources(); }
    public void onAddedToLevel() {}
    public boolean isRemoved() { return removalReason != null; }
    public boolean isAlive() { return !isRemoved(); }
    public void discard() { remove(RemovalReason.DISCARDED); }
    public void kill(ServerLevel level) { remove(RemovalReason.KILLED); }

    public void remove(RemovalReason reason) {
        if (removalReason == null) List.copyOf(seenBy).forEach(this::stopSeenByPlayer);
        seenBy.clear();
        removalReason = reason;
    }

    /** A player came within the type's tracking range (boss bars show from here). */
    public void startSeenByPlayer(ServerPlayer player) {}
    public void stopSeenByPlayer(ServerPlayer player) {}
    /** The player's client is sent this entity (it is within the type's tracking range of him). */
    public boolean isSeenBy(ServerPlayer player) { return seenBy.contains(player); }
    public void tick() { baseTick(); }

    public void baseTick() {
        xo = position.x;
        yo = position.y;
        zo = position.z;
        yRotO = yRot;
        xRotO = xRot;
        handlePortal();
        if (isInWater()) fallDistance = 0;
        // Tracking is done here in baseTick, over a square of clientTrackingRange × 16 blocks on x
        // and z with no height limit; in Minecraft the server's chunk map decides which players
        // see an entity, not the entity's own tick.
        double range = type.clientTrackingRange() * 16.0;
        for (ServerPlayer p : List.copyOf(seenBy)) if (!level.players().contains(p) && seenBy.remove(p)) stopSeenByPlayer(p);
        for (Player p : level instanceof ServerLevel ? level.players() : List.<Player>of()) {
            boolean near = p != this && Math.abs(p.getX() - getX()) <= range && Math.abs(p.getZ() - getZ()) <= range;
            if (p instanceof ServerPlayer sp && (near ? seenBy.add(sp) : seenBy.remove(sp))) {
                if (near) startSeenByPlayer(sp);
                else stopSeenByPlayer(sp);
            }
        }
        ticksFrozen = Math.max(0, ticksFrozen - 2);
        ++tickCount;
    }

    public Vec3 position() { return position; }
    public double getX() { return position.x; }
    public double getY() { return position.y; }
    public double getZ() { return position.z; }
    public double getY(double heightScale) { return position.y + getBbHeight() * heightScale; }
    public double getRandomX(double scale) { return position.x + getBbWidth() * (2 * random.nextDouble() - 1) * scale; }
    public double getRandomZ(double scale) { return position.z + getBbWidth() * (2 * random.nextDouble() - 1) * scale; }
    public int getBlockX() { return blockPosition.getX(); }
    public int getBlockZ() { return blockPosition.getZ(); }
    public BlockPos blockPosition() { return blockPosition; }
    public void setPos(Vec3 pos) { setPos(pos.x, pos.y, pos.z); }

    public void setPos(double x, double y, double z) {
        position = new Vec3(x, y, z);
        blockPosition = BlockPos.containing(position);
        bb = getDimensions().makeBoundingBox(x, y, z);
    }

    public void snapTo(double x, double y, double z, float yRot, float xRot) {
        setPos(xo = x, yo = y, zo = z);
        setYRot(yRotO = yRot);
        setXRot(xRotO = xRot);
    }

    public void teleportTo(double x, double y, double z) {
        snapTo(x, y, z, yRot, xRot);
        fallDistance = 0;
    }

    public Vec3 getPosition(float partialTick) { return new Vec3(xo, yo, zo).add(position.subtract(xo, yo, zo).scale(partialTick)); }
    public double getEyeY() { return position.y + getDimensions().eyeHeight(); }
    public Vec3 getEyePosition() { return new Vec3(position.x, getEyeY(), position.z); }
    public double distanceToSqr(double x, double y, double z) { return position.distanceToSqr(x, y, z); }
    public double distanceToSqr(Vec3 pos) { return position.distanceToSqr(pos); }
    public double distanceToSqr(Entity other) { return position.distanceToSqr(other.position); }
    public float distanceTo(Entity other) { return (float) Math.sqrt(distanceToSqr(other)); }
    public EntityDimensions getDimensions() { return type.getDimensions(); }
    public void refreshDimensions() { setPos(position); }
    public AABB getBoundingBox() { return bb; }
    public float getBbWidth() { return getDimensions().width(); }
    public float getBbHeight() { return getDimensions().height(); }
    public float getYRot() { return yRot; }
    public float getXRot() { return xRot; }
    public void setYRot(float yRot) { this.yRot = yRot % 360; }
    public void setXRot(float xRot) { this.xRot = Math.clamp(xRot, -90, 90); }
    public Vec2 getRotationVector() { return new Vec2(xRot, yRot); }
    public Vec3 getLookAngle() { return Vec3.directionFromRotation(xRot, yRot); }
    /** Yaw 0 faces south, 90 west. */
    public Direction getDirection() { return new Direction[] {Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST}[Mth.floor(yRot / 90 + 0.5) & 3]; }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 motion) { deltaMovement = motion; }
    public void setDeltaMovement(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }

    public void push(double x, double y, double z) {
        deltaMovement = deltaMovement.add(x, y, z);
        needsSync = true;
    }

    public boolean isPushable() { return false; }
    public boolean isPickable() { return false; }
    public boolean isSpectator() { return false; }
    /**
     * Always false here, as the stub has no vehicles; Minecraft returns whether the entity has a
     * vehicle.
     */
    public boolean isPassenger() { return false; }
    public boolean onGround() { return onGround; }
    public boolean isNoGravity() { return noGravity; }
    public void setNoGravity(boolean noGravity) { this.noGravity = noGravity; }
    protected double getDefaultGravity() { return 0; }
    public final double getGravity() { return noGravity ? 0 : getDefaultGravity(); }
    protected void applyGravity() { deltaMovement = deltaMovement.add(0, -getGravity(), 0); }

    /** Moves as far as the blocks' collision shapes allow; lands (fallOn, fall damage); stepOn and entityInside hooks. */
    public void move(MoverType mover, Vec3 m) {
        // This stub ignores the mover argument, has no step-up onto low blocks, and collides with
        // nothing but block shapes; Minecraft's move limits piston movement, steps up to the
        // entity's step height and also collides with the world border and with entities.
        AABB area = bb.expandTowards(m.x, m.y, m.z);
        List<AABB> boxes = new ArrayList<>();
        for (BlockPos pos : BlockPos.betweenClosed(BlockPos.containing(area.minX, area.minY, area.minZ), BlockPos.containing(area.maxX, area.maxY, area.maxZ))) {
            for (AABB part : level.getBlockState(pos).getCollisionShape(level, pos).toAabbs()) boxes.add(part.move(pos.getX(), pos.getY(), pos.getZ()));
        }
        double dy = clip(bb, boxes, 1, m.y), dx = clip(bb.move(0, dy, 0), boxes, 0, m.x), dz = clip(bb.move(dx, dy, 0), boxes, 2, m.z);
        setPos(position.add(dx, dy, dz));
        boolean xHit = Math.abs(dx - m.x) > 1.0E-5, zHit = Math.abs(dz - m.z) > 1.0E-5;
        horizontalCollision = xHit || zHit;
        verticalCollision = Math.abs(dy - m.y) > 1.0E-5;
        onGround = verticalCollision && m.y < 0;
        deltaMovement = new Vec3(xHit ? 0 : deltaMovement.x, verticalCollision ? 0 : deltaMovement.y, zHit ? 0 : deltaMovement.z);
        BlockPos below = BlockPos.containing(position.add(0, -0.2, 0));
        BlockState ground = level.getBlockState(below);
        if (onGround && fallDistance > 0) ground.getBlock().fallOn(level, ground, below, this, fallDistance);
        if (onGround && fallDistance > 0 && level instanceof ServerLevel) causeFallDamage(fallDistance, 1, damageSources().fall());
        fallDistance = onGround ? 0 : fallDistance - Math.min(0, dy);
        if (onGround && !isRemoved()) ground.getBlock().stepOn(level, below, ground, this);
        AABB box = bb.inflate(-1.0E-5);
        for (BlockPos pos : BlockPos.betweenClosed(BlockPos.containing(box.minX, box.minY, box.minZ), BlockPos.containing(box.maxX, box.maxY, box.maxZ))) {
            if (!isRemoved()) level.getBlockState(pos).entityInside(level, pos.immutable(), this, InsideBlockEffectApplier.NOOP);
        }
    }

    /** How far (up to d) the box can go along an axis (0 x, 1 y, 2 z) before it touches one of the boxes. */
    private static double clip(AABB box, List<AABB> boxes, int axis, double d) {
        double[] b = {box.minX, box.minY, box.minZ, box.maxX, box.maxY, box.maxZ};
        for (AABB o : boxes) {
            double[] c = {o.minX, o.minY, o.minZ, o.maxX, o.maxY, o.maxZ};
            boolean overlap = true;
            for (int i = 0; i < 3; i++) overlap &= i == axis || b[i + 3] > c[i] + 1.0E-7 && b[i] < c[i + 3] - 1.0E-7;
            if (overlap && d > 0 && b[axis + 3] <= c[axis] + 1.0E-7) d = Math.min(d, c[axis] - b[axis + 3]);
            if (overlap && d < 0 && b[axis] >= c[axis + 3] - 1.0E-7) d = Math.max(d, c[axis + 3] - b[axis]);
        }
        return Math.abs(d) < 1.0E-7 ? 0 : d;
    }

    public boolean causeFallDamage(double fallDistance, float multiplier, DamageSource source) { return false; }
    public void resetFallDistance() { fallDistance = 0; }
    /**
     * Looks up the fluid at the block position on each call; Minecraft instead returns a flag that
     * the entity's tick updates from the fluids its box touches.
     */
    public boolean isInWater() { return level.getFluidState(blockPosition).getFluidType().canExtinguish(); }
    public boolean fireImmune() { return type.fireImmune(); }
    public int getTicksFrozen() { return ticksFrozen; }
    public void setTicksFrozen(int ticks) { ticksFrozen = ticks; }
    public int getTicksRequiredToFreeze() { return 140; }
    public boolean canFreeze() { return true; }
    public boolean isInvulnerableTo(ServerLevel level, DamageSource source) { return isRemoved() || source.is(DamageTypeTags.IS_FIRE) && fireImmune(); }
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) { return false; }

    /** The entity stands in a portal this tick (after a trip it must step out for a while first). */
    public void setAsInsidePortal(Portal portal, BlockPos pos) {
        // Re-entering the same portal leaves the entry position as it was; Minecraft's version
        // also updates it to pos.
        if (portalCooldown > 0) portalCooldown = getDimensionChangingDelay();
        else if (portalProcess == null || !portalProcess.isSamePortal(portal)) portalProcess = new PortalProcessor(portal, pos.immutable());
        else portalProcess.setAsInsidePortalThisTick(true);
    }

    public int getDimensionChangingDelay() { return 300; }

    protected void handlePortal() {
        portalCooldown = Math.max(0, portalCooldown - 1);
        if (!(level instanceof ServerLevel server) || portalProcess == null) return;
        if (portalProcess.processPortalTeleportation(server, this, isAlive())) {
            portalCooldown = getDimensionChangingDelay();
            TeleportTransition to = portalProcess.getPortalDestination(server, this);
            if (to != null && to.newLevel() != null) teleport(to);
        } else if (portalProcess.hasExpired()) {
            portalProcess = null;
        }
    }

    /**
     * The same object is moved and returned even between levels; for a non-player entity changing
     * dimension, Minecraft makes a new entity in the target level, removes the old one and returns
     * the new one.
     */
    public Entity teleport(TeleportTransition to) {
        Level from = level;
        if (to.newLevel() != from) from.removeEntityOnly(this);
        snapTo(to.position().x, to.position().y, to.position().z, to.yRot(), to.xRot());
        deltaMovement = to.deltaMovement();
        fallDistance = 0;
        if (to.newLevel() != from) to.newLevel().addFreshEntity(this);
        to.postTeleportTransition().onTransition(this);
        return this;
    }

    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean down) { shiftKeyDown = down; }
    public boolean isSprinting() { return sprinting; }
    public void setSprinting(boolean sprinting) { this.sprinting = sprinting; }
    public boolean hasGlowingTag() { return glowing; }
    public void setGlowingTag(boolean glowing) { this.glowing = glowing; }
    public InteractionResult interact(Player player, InteractionHand hand, Vec3 location) { return InteractionResult.PASS; }
    public SoundSource getSoundSource() { return SoundSource.NEUTRAL; }
    public void playSound(SoundEvent sound, float volume, float pitch) { level.playSound(null, getX(), getY(), getZ(), sound, getSoundSource(), volume, pitch); }
}

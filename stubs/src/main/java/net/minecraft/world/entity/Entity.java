// Stand-in for Minecraft's net.minecraft.world.entity.Entity: anything that lives in a level: position, motion,
// rotation, box, collisions with block shapes, fire/freezing, synced data, saving, and who is tracking it.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import org.jspecify.annotations.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SyncedDataHolder;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public abstract class Entity implements SyncedDataHolder {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    private static final double COLLISION_EPSILON = 1.0E-7;

    /** Why an entity leaves its level. */
    public enum RemovalReason {
        KILLED(true, false),
        DISCARDED(true, false),
        UNLOADED_TO_CHUNK(false, true),
        UNLOADED_WITH_PLAYER(false, false),
        CHANGED_DIMENSION(false, false);

        private final boolean destroy;
        private final boolean save;

        RemovalReason(boolean destroy, boolean save) {
            this.destroy = destroy;
            this.save = save;
        }

        public boolean shouldDestroy() {
            return destroy;
        }

        public boolean shouldSave() {
            return save;
        }
    }

    private final EntityType<?> type;
    private int id = ENTITY_COUNTER.incrementAndGet();
    private Level level;
    private UUID uuid;
    protected final RandomSource random = RandomSource.create();
    protected final SynchedEntityData entityData;
    private Vec3 position = Vec3.ZERO;
    private BlockPos blockPosition = BlockPos.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private AABB bb;
    private float yRot;
    private float xRot;
    public double xo;
    public double yo;
    public double zo;
    public float yRotO;
    public float xRotO;
    private boolean onGround;
    public boolean horizontalCollision;
    public boolean verticalCollision;
    /** Set when the motion was changed from outside (knockback, pushes) and must reach the client. */
    public boolean needsSync;
    public double fallDistance;
    public int tickCount;
    public int invulnerableTime;
    private boolean noGravity;
    private boolean invulnerable;
    private boolean silent;
    private boolean shiftKeyDown;
    private boolean sprinting;
    private boolean glowingTag;
    private boolean invisible;
    private int remainingFireTicks;
    private int ticksFrozen;
    protected boolean wasTouchingWater;
    private @Nullable Entity vehicle;
    private @Nullable Component customName;
    private @Nullable RemovalReason removalReason;
    private @Nullable CompoundTag persistentData;
    private final Set<ServerPlayer> seenBy = new HashSet<>();
    /** The portal the entity is standing in, if any. */
    public @Nullable PortalProcessor portalProcess;
    /** Ticks before a portal may carry the entity again (set when one has carried it). */
    private int portalCooldown;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.uuid = new UUID(random.nextInt(Integer.MAX_VALUE) * 4294967296L + random.nextInt(Integer.MAX_VALUE),
                random.nextInt(Integer.MAX_VALUE) * 4294967296L + random.nextInt(Integer.MAX_VALUE));
        this.bb = type.getDimensions().makeBoundingBox(0, 0, 0);
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
        defineSynchedData(builder);
        this.entityData = builder.build();
    }

    // ---- Identity ----

    public EntityType<?> getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    /** Changes the id (before the entity joins a level; multipart entities number their parts this way). */
    public void setId(int id) {
        this.id = id;
    }

    public UUID getUUID() {
        return uuid;
    }

    public void setUUID(UUID uuid) {
        this.uuid = uuid;
    }

    public String getStringUUID() {
        return uuid.toString();
    }

    public Level level() {
        return level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public RandomSource getRandom() {
        return random;
    }

    public SynchedEntityData getEntityData() {
        return entityData;
    }

    /** Defines the entity's synced values; subclasses add theirs after calling super. */
    protected void defineSynchedData(SynchedEntityData.Builder builder) {}

    @Override
    public void onSyncedDataUpdated(EntityDataAccessor<?> accessor) {}

    /** Forge's per-entity store for mods. */
    public CompoundTag getPersistentData() {
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }

    public Component getName() {
        return customName != null ? customName : type.getDescription();
    }

    public Component getDisplayName() {
        return getName();
    }

    public @Nullable Component getCustomName() {
        return customName;
    }

    public void setCustomName(@Nullable Component name) {
        this.customName = name;
    }

    public boolean hasCustomName() {
        return customName != null;
    }

    public DamageSources damageSources() {
        return level.damageSources();
    }

    // ---- Level membership ----

    /** Called when the entity joins its level. */
    public void onAddedToLevel() {}

    public boolean isRemoved() {
        return removalReason != null;
    }

    public @Nullable RemovalReason getRemovalReason() {
        return removalReason;
    }

    public void remove(RemovalReason reason) {
        setRemoved(reason);
    }

    public void discard() {
        remove(RemovalReason.DISCARDED);
    }

    /** Killed by a command: removed. Living entities die instead. */
    public void kill(ServerLevel level) {
        remove(RemovalReason.KILLED);
    }

    protected void setRemoved(RemovalReason reason) {
        if (removalReason != null) return;
        removalReason = reason;
        for (ServerPlayer player : List.copyOf(seenBy)) stopSeenByPlayer(player);
        seenBy.clear();
    }

    public boolean isAlive() {
        return !isRemoved();
    }

    // ---- Tracking: players within the type's tracking range see the entity ----

    /** A player starts seeing this entity (came within its tracking range). */
    public void startSeenByPlayer(ServerPlayer player) {}

    /** A player stops seeing this entity (went away, left the level, or the entity was removed). */
    public void stopSeenByPlayer(ServerPlayer player) {}

    private void updateTracking() {
        if (!(level instanceof ServerLevel) || this instanceof ServerPlayer) return;
        double range = type.clientTrackingRange() * 16.0;
        Set<ServerPlayer> now = new HashSet<>();
        for (Player player : level.players()) {
            if (player instanceof ServerPlayer sp && !sp.isRemoved() && Math.abs(sp.getX() - getX()) <= range
                    && Math.abs(sp.getZ() - getZ()) <= range) {
                now.add(sp);
            }
        }
        for (ServerPlayer gone : List.copyOf(seenBy)) {
            if (!now.contains(gone)) {
                seenBy.remove(gone);
                stopSeenByPlayer(gone);
            }
        }
        for (ServerPlayer come : now) {
            if (seenBy.add(come)) startSeenByPlayer(come);
        }
    }

    // ---- Ticking ----

    /**
     * One tick: old position, water, fire, freezing and tracking. A plain entity does not move by itself: living
     * entities move in {@code aiStep}/travel, item entities and projectiles in their own tick, all through
     * {@link #move} and {@link #applyGravity}.
     */
    public void tick() {
        baseTick();
    }

    public void baseTick() {
        xo = position.x;
        yo = position.y;
        zo = position.z;
        yRotO = yRot;
        xRotO = xRot;
        handlePortal();
        wasTouchingWater = isInWater();
        if (wasTouchingWater) {
            clearFire();
            resetFallDistance();
        }
        if (level instanceof ServerLevel server) {
            if (remainingFireTicks > 0) {
                if (fireImmune()) {
                    remainingFireTicks = Math.max(0, remainingFireTicks - 4);
                } else {
                    if (remainingFireTicks % 20 == 0) hurtServer(server, damageSources().onFire(), 1.0F);
                    --remainingFireTicks;
                }
            }
            if (isInLava() && !fireImmune()) {
                igniteForSeconds(15.0F);
                hurtServer(server, damageSources().lava(), 4.0F);
            }
            updateTracking();
        }
        if (ticksFrozen > 0) ticksFrozen = Math.max(0, ticksFrozen - 2);
        if (invulnerableTime > 0) --invulnerableTime;
        ++tickCount;
    }

    // ---- Position ----

    public Vec3 position() {
        return position;
    }

    public double getX() {
        return position.x;
    }

    public double getY() {
        return position.y;
    }

    public double getZ() {
        return position.z;
    }

    /** x plus a fraction of the width. */
    public double getX(double scale) {
        return position.x + getBbWidth() * scale;
    }

    /** y plus a fraction of the height. */
    public double getY(double scale) {
        return position.y + getBbHeight() * scale;
    }

    public double getZ(double scale) {
        return position.z + getBbWidth() * scale;
    }

    public double getRandomX(double scale) {
        return getX((2.0 * random.nextDouble() - 1.0) * scale);
    }

    public double getRandomY() {
        return getY(random.nextDouble());
    }

    public double getRandomZ(double scale) {
        return getZ((2.0 * random.nextDouble() - 1.0) * scale);
    }

    public int getBlockX() {
        return blockPosition.getX();
    }

    public int getBlockY() {
        return blockPosition.getY();
    }

    public int getBlockZ() {
        return blockPosition.getZ();
    }

    public BlockPos blockPosition() {
        return blockPosition;
    }

    public void setPos(double x, double y, double z) {
        position = new Vec3(x, y, z);
        blockPosition = BlockPos.containing(x, y, z);
        bb = getDimensions().makeBoundingBox(x, y, z);
    }

    public void setPos(Vec3 pos) {
        setPos(pos.x, pos.y, pos.z);
    }

    /** Places the entity (and its previous position) at once, with a rotation. */
    public void snapTo(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
        setOldPosAndRot();
        setYRot(yRot);
        setXRot(xRot);
        yRotO = this.yRot;
        xRotO = this.xRot;
    }

    public void snapTo(Vec3 pos, float yRot, float xRot) {
        snapTo(pos.x, pos.y, pos.z, yRot, xRot);
    }

    public void snapTo(double x, double y, double z) {
        snapTo(x, y, z, yRot, xRot);
    }

    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        snapTo(x, y, z, yRot, xRot);
    }

    public void teleportTo(double x, double y, double z) {
        snapTo(x, y, z, yRot, xRot);
        resetFallDistance();
    }

    public void setOldPosAndRot() {
        xo = position.x;
        yo = position.y;
        zo = position.z;
    }

    /** The position between the last tick's and this tick's. */
    public Vec3 getPosition(float partialTick) {
        return new Vec3(Mth.lerp(partialTick, xo, position.x), Mth.lerp(partialTick, yo, position.y), Mth.lerp(partialTick, zo, position.z));
    }

    public float getEyeHeight() {
        return getDimensions().eyeHeight();
    }

    public double getEyeY() {
        return position.y + getEyeHeight();
    }

    public Vec3 getEyePosition() {
        return new Vec3(position.x, getEyeY(), position.z);
    }

    public Vec3 getEyePosition(float partialTick) {
        return getPosition(partialTick).add(0.0, getEyeHeight(), 0.0);
    }

    public double distanceToSqr(double x, double y, double z) {
        double dx = getX() - x, dy = getY() - y, dz = getZ() - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double distanceToSqr(Vec3 pos) {
        return distanceToSqr(pos.x, pos.y, pos.z);
    }

    public double distanceToSqr(Entity other) {
        return distanceToSqr(other.position());
    }

    public float distanceTo(Entity other) {
        return (float) Math.sqrt(distanceToSqr(other));
    }

    public boolean closerThan(Entity other, double distance) {
        return distanceToSqr(other) < distance * distance;
    }

    // ---- Size ----

    /** The entity's current size (the type's, scaled for babies). */
    public EntityDimensions getDimensions() {
        return type.getDimensions();
    }

    /** Rebuilds the box after the size changed. */
    public void refreshDimensions() {
        bb = getDimensions().makeBoundingBox(position);
    }

    public AABB getBoundingBox() {
        return bb;
    }

    public void setBoundingBox(AABB box) {
        this.bb = box;
    }

    public float getBbWidth() {
        return getDimensions().width();
    }

    public float getBbHeight() {
        return getDimensions().height();
    }

    // ---- Rotation ----

    public float getYRot() {
        return yRot;
    }

    /** The horizontal direction the entity faces (by its yaw: 0 is south, 90 west). */
    public net.minecraft.core.Direction getDirection() {
        net.minecraft.core.Direction[] byYaw = {net.minecraft.core.Direction.SOUTH, net.minecraft.core.Direction.WEST,
                net.minecraft.core.Direction.NORTH, net.minecraft.core.Direction.EAST};
        return byYaw[(int) Math.floor(getYRot() / 90.0 + 0.5) & 3];
    }

    public void setYRot(float yRot) {
        if (Float.isFinite(yRot)) this.yRot = yRot % 360.0F;
    }

    public float getXRot() {
        return xRot;
    }

    public void setXRot(float xRot) {
        if (Float.isFinite(xRot)) this.xRot = Mth.clamp(xRot % 360.0F, -90.0F, 90.0F);
    }

    /** (pitch, yaw). */
    public Vec2 getRotationVector() {
        return new Vec2(xRot, yRot);
    }

    public Vec3 getLookAngle() {
        return calculateViewVector(xRot, yRot);
    }

    public Vec3 getViewVector(float partialTick) {
        return calculateViewVector(Mth.lerp(partialTick, xRotO, xRot), Mth.lerp(partialTick, yRotO, yRot));
    }

    protected final Vec3 calculateViewVector(float xRot, float yRot) {
        float pitch = xRot * Mth.DEG_TO_RAD;
        float yaw = -yRot * Mth.DEG_TO_RAD;
        float cy = Mth.cos(yaw), sy = Mth.sin(yaw), cp = Mth.cos(pitch), sp = Mth.sin(pitch);
        return new Vec3(sy * cp, -sp, cy * cp);
    }

    // ---- Motion ----

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(Vec3 motion) {
        this.deltaMovement = motion;
    }

    public void setDeltaMovement(double x, double y, double z) {
        setDeltaMovement(new Vec3(x, y, z));
    }

    public void addDeltaMovement(Vec3 motion) {
        setDeltaMovement(deltaMovement.add(motion));
    }

    /** Adds to the motion from outside (a push or knockback). */
    public void push(double x, double y, double z) {
        setDeltaMovement(deltaMovement.add(x, y, z));
        needsSync = true;
    }

    public void push(Vec3 v) {
        push(v.x, v.y, v.z);
    }

    /** Two overlapping entities push each other apart. */
    public void push(Entity other) {
        if (other.vehicle == this || vehicle == other) return;
        double dx = other.getX() - getX();
        double dz = other.getZ() - getZ();
        double max = Math.max(Math.abs(dx), Math.abs(dz));
        if (max < 0.01) return;
        double d = Math.sqrt(max);
        dx = dx / d * Math.min(1.0, 1.0 / d) * 0.05;
        dz = dz / d * Math.min(1.0, 1.0 / d) * 0.05;
        if (isPushable()) push(-dx, 0.0, -dz);
        if (other.isPushable()) other.push(dx, 0.0, dz);
    }

    public boolean isPushable() {
        return false;
    }

    public boolean isPickable() {
        return false;
    }

    public boolean isSpectator() {
        return false;
    }

    public boolean onGround() {
        return onGround;
    }

    public void setOnGround(boolean onGround) {
        this.onGround = onGround;
    }

    public boolean isNoGravity() {
        return noGravity;
    }

    public void setNoGravity(boolean noGravity) {
        this.noGravity = noGravity;
    }

    /** The gravity this entity falls with when it has gravity. */
    protected double getDefaultGravity() {
        return 0.0;
    }

    public final double getGravity() {
        return isNoGravity() ? 0.0 : getDefaultGravity();
    }

    protected void applyGravity() {
        double gravity = getGravity();
        if (gravity != 0.0) setDeltaMovement(deltaMovement.add(0.0, -gravity, 0.0));
    }

    public float maxUpStep() {
        return 0.0F;
    }

    /**
     * Moves by {@code movement}, stopped by the collision shapes of the blocks in the way (stepping up to
     * {@link #maxUpStep} when on the ground); then sets the collision flags, lands (fall damage), stops the motion
     * along blocked axes, and runs the hooks of the blocks stepped on and touched.
     */
    public void move(MoverType mover, Vec3 movement) {
        if (movement.lengthSqr() == 0.0) {
            checkInsideBlocks();
            return;
        }
        Vec3 allowed = collide(movement);
        setPos(position.x + allowed.x, position.y + allowed.y, position.z + allowed.z);
        boolean xBlocked = !Mth.equal(movement.x, allowed.x);
        boolean zBlocked = !Mth.equal(movement.z, allowed.z);
        horizontalCollision = xBlocked || zBlocked;
        verticalCollision = movement.y != allowed.y;
        boolean landed = verticalCollision && movement.y < 0.0;
        setOnGround(landed);
        BlockPos below = BlockPos.containing(position.x, position.y - 0.2, position.z);
        BlockState belowState = level.getBlockState(below);
        checkFallDamage(allowed.y, landed, belowState, below);
        if (isRemoved()) return;
        if (horizontalCollision) {
            setDeltaMovement(xBlocked ? 0.0 : deltaMovement.x, deltaMovement.y, zBlocked ? 0.0 : deltaMovement.z);
        }
        if (verticalCollision) setDeltaMovement(deltaMovement.x, 0.0, deltaMovement.z);
        if (onGround) belowState.getBlock().stepOn(level, below, belowState, this);
        checkInsideBlocks();
    }

    private List<AABB> collisionBoxes(AABB area) {
        List<AABB> boxes = new ArrayList<>();
        BlockPos min = BlockPos.containing(area.minX - COLLISION_EPSILON, area.minY - COLLISION_EPSILON, area.minZ - COLLISION_EPSILON);
        BlockPos max = BlockPos.containing(area.maxX + COLLISION_EPSILON, area.maxY + COLLISION_EPSILON, area.maxZ + COLLISION_EPSILON);
        for (BlockPos pos : BlockPos.betweenClosed(min, max)) {
            BlockState state = level.getBlockState(pos);
            if (state.isAir()) continue;
            for (AABB part : state.getCollisionShape(level, pos).toAabbs()) {
                AABB box = part.move(pos.getX(), pos.getY(), pos.getZ());
                if (box.intersects(area)) boxes.add(box);
            }
        }
        return boxes;
    }

    /** The part of the movement the blocks allow, with stepping up small ledges. */
    protected Vec3 collide(Vec3 movement) {
        AABB box = getBoundingBox();
        List<AABB> boxes = collisionBoxes(box.expandTowards(movement.x, movement.y, movement.z));
        Vec3 plain = collideWith(box, movement, boxes);
        float step = maxUpStep();
        boolean blockedSideways = plain.x != movement.x || plain.z != movement.z;
        boolean grounded = onGround || (movement.y < 0.0 && plain.y != movement.y);
        if (step > 0.0F && grounded && blockedSideways) {
            Vec3 upFirst = new Vec3(movement.x, step, movement.z);
            List<AABB> stepBoxes = collisionBoxes(box.expandTowards(movement.x, step, movement.z));
            Vec3 up = collideWith(box, new Vec3(0.0, step, 0.0), stepBoxes);
            Vec3 across = collideWith(box.move(up), new Vec3(movement.x, 0.0, movement.z), stepBoxes);
            Vec3 down = collideWith(box.move(up).move(across), new Vec3(0.0, -up.y + Math.min(0.0, movement.y), 0.0), stepBoxes);
            Vec3 stepped = up.add(across).add(down);
            if (stepped.horizontalDistanceSqr() > plain.horizontalDistanceSqr() + COLLISION_EPSILON && upFirst.y > 0) return stepped;
        }
        return plain;
    }

    private static Vec3 collideWith(AABB box, Vec3 movement, List<AABB> boxes) {
        double dx = movement.x, dy = movement.y, dz = movement.z;
        if (dy != 0.0) {
            dy = clipAxis(box, boxes, 1, dy);
            box = box.move(0.0, dy, 0.0);
        }
        boolean zFirst = Math.abs(dx) < Math.abs(dz);
        if (zFirst && dz != 0.0) {
            dz = clipAxis(box, boxes, 2, dz);
            box = box.move(0.0, 0.0, dz);
        }
        if (dx != 0.0) {
            dx = clipAxis(box, boxes, 0, dx);
            box = box.move(dx, 0.0, 0.0);
        }
        if (!zFirst && dz != 0.0) dz = clipAxis(box, boxes, 2, dz);
        return new Vec3(dx, dy, dz);
    }

    /** How far the box can move along one axis (0 x, 1 y, 2 z) before touching one of the boxes. */
    private static double clipAxis(AABB box, List<AABB> boxes, int axis, double distance) {
        for (AABB other : boxes) {
            boolean overlapOthers = switch (axis) {
                case 0 -> box.maxY > other.minY + COLLISION_EPSILON && box.minY < other.maxY - COLLISION_EPSILON
                        && box.maxZ > other.minZ + COLLISION_EPSILON && box.minZ < other.maxZ - COLLISION_EPSILON;
                case 1 -> box.maxX > other.minX + COLLISION_EPSILON && box.minX < other.maxX - COLLISION_EPSILON
                        && box.maxZ > other.minZ + COLLISION_EPSILON && box.minZ < other.maxZ - COLLISION_EPSILON;
                default -> box.maxX > other.minX + COLLISION_EPSILON && box.minX < other.maxX - COLLISION_EPSILON
                        && box.maxY > other.minY + COLLISION_EPSILON && box.minY < other.maxY - COLLISION_EPSILON;
            };
            if (!overlapOthers) continue;
            double min = axis == 0 ? box.minX : axis == 1 ? box.minY : box.minZ;
            double max = axis == 0 ? box.maxX : axis == 1 ? box.maxY : box.maxZ;
            double oMin = axis == 0 ? other.minX : axis == 1 ? other.minY : other.minZ;
            double oMax = axis == 0 ? other.maxX : axis == 1 ? other.maxY : other.maxZ;
            if (distance > 0.0 && max <= oMin + COLLISION_EPSILON) {
                distance = Math.min(distance, oMin - max);
            } else if (distance < 0.0 && min >= oMax - COLLISION_EPSILON) {
                distance = Math.max(distance, oMax - min);
            }
        }
        return Math.abs(distance) < COLLISION_EPSILON ? 0.0 : distance;
    }

    /** Counts the fall while going down; on landing, the block's fall hook and the fall damage. */
    protected void checkFallDamage(double dy, boolean onGround, BlockState state, BlockPos pos) {
        if (onGround) {
            if (fallDistance > 0.0) {
                state.getBlock().fallOn(level, state, pos, this, fallDistance);
                if (level instanceof ServerLevel) causeFallDamage(fallDistance, 1.0F, damageSources().fall());
            }
            resetFallDistance();
        } else if (dy < 0.0) {
            fallDistance -= dy;
        }
    }

    /** Fall damage; a plain entity takes none. */
    public boolean causeFallDamage(double fallDistance, float multiplier, DamageSource source) {
        return false;
    }

    public void resetFallDistance() {
        fallDistance = 0.0;
    }

    /** Runs {@code entityInside} of each block the box touches. */
    protected void checkInsideBlocks() {
        AABB box = getBoundingBox().inflate(-1.0E-5);
        BlockPos min = BlockPos.containing(box.minX, box.minY, box.minZ);
        BlockPos max = BlockPos.containing(box.maxX, box.maxY, box.maxZ);
        for (BlockPos pos : BlockPos.betweenClosed(min, max)) {
            if (isRemoved()) return;
            BlockState state = level.getBlockState(pos);
            if (!state.isAir()) state.entityInside(level, pos.immutable(), this);
        }
    }

    // ---- Fluids, fire and freezing ----

    /** True when the block at the feet holds a water-like fluid (one that puts out fire: water, shimmerwater). */
    public boolean isInWater() {
        FluidState fluid = level.getFluidState(blockPosition);
        return !fluid.isEmpty() && fluid.getFluidType().canExtinguish();
    }

    /** True when the block at the feet holds a lava-like fluid (one that does not put out fire). */
    public boolean isInLava() {
        FluidState fluid = level.getFluidState(blockPosition);
        return !fluid.isEmpty() && !fluid.getFluidType().canExtinguish();
    }

    /** True when the block at the eyes holds a fluid one can drown in. */
    public boolean isUnderWater() {
        FluidState fluid = level.getFluidState(BlockPos.containing(getX(), getEyeY(), getZ()));
        return !fluid.isEmpty() && fluid.getFluidType().canDrown();
    }

    public boolean fireImmune() {
        return type.fireImmune();
    }

    public boolean isOnFire() {
        return remainingFireTicks > 0 && !fireImmune();
    }

    public int getRemainingFireTicks() {
        return remainingFireTicks;
    }

    public void setRemainingFireTicks(int ticks) {
        remainingFireTicks = ticks;
    }

    public void igniteForSeconds(float seconds) {
        remainingFireTicks = Math.max(remainingFireTicks, Mth.floor(seconds * 20.0F));
    }

    public void clearFire() {
        remainingFireTicks = 0;
    }

    public int getTicksFrozen() {
        return ticksFrozen;
    }

    public void setTicksFrozen(int ticks) {
        ticksFrozen = ticks;
    }

    public int getTicksRequiredToFreeze() {
        return 140;
    }

    public boolean isFullyFrozen() {
        return ticksFrozen >= getTicksRequiredToFreeze();
    }

    public boolean canFreeze() {
        return true;
    }

    // ---- Damage ----

    public boolean isInvulnerable() {
        return invulnerable;
    }

    public void setInvulnerable(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    public boolean isInvulnerableTo(ServerLevel level, DamageSource source) {
        if (isRemoved()) return true;
        if (invulnerable && !source.is(DamageTypeTags.BYPASSES_INVULNERABILITY)) return true;
        return source.is(DamageTypeTags.IS_FIRE) && fireImmune();
    }

    /** Damage dealt on the server; a plain entity ignores it. */
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        return false;
    }

    /** The entity stands in a portal block at pos this tick. */
    public void setAsInsidePortal(net.minecraft.world.level.block.Portal portal, BlockPos pos) {
        if (isOnPortalCooldown()) {
            setPortalCooldown(); // still standing in the portal it arrived by
        } else if (portalProcess == null || !portalProcess.isSamePortal(portal)) {
            portalProcess = new PortalProcessor(portal, pos.immutable());
        } else if (!portalProcess.isInsidePortalThisTick()) {
            portalProcess.updateEntryPosition(pos.immutable());
            portalProcess.setAsInsidePortalThisTick(true);
        }
    }

    public void setPortalCooldown() {
        portalCooldown = getDimensionChangingDelay();
    }

    public boolean isOnPortalCooldown() {
        return portalCooldown > 0;
    }

    /** How long after a portal trip the entity must be out of portals before another (players: 10 ticks). */
    public int getDimensionChangingDelay() {
        return 300;
    }

    public boolean canUsePortal() {
        return isAlive() && !isPassenger();
    }

    /** Counts the stay in a portal; once the portal's transition time is reached, carries the entity where it says. */
    protected void handlePortal() {
        if (!(level instanceof ServerLevel server)) return;
        if (portalCooldown > 0) --portalCooldown;
        if (portalProcess == null) return;
        if (portalProcess.processPortalTeleportation(server, this, canUsePortal())) {
            setPortalCooldown();
            net.minecraft.world.level.portal.TeleportTransition transition = portalProcess.getPortalDestination(server, this);
            if (transition != null && transition.newLevel() != null) teleport(transition);
        } else if (portalProcess.hasExpired()) {
            portalProcess = null;
        }
    }

    /**
     * Carries the entity to the transition's place, rotation and motion; into its level when that differs (the same
     * entity leaves one level and joins the other). Then the transition's follow-up runs.
     */
    public Entity teleport(net.minecraft.world.level.portal.TeleportTransition transition) {
        Level from = level;
        if (transition.newLevel() != from) from.removeEntityOnly(this);
        Vec3 to = transition.position();
        snapTo(to.x, to.y, to.z, transition.yRot(), transition.xRot());
        setDeltaMovement(transition.deltaMovement());
        resetFallDistance();
        if (transition.newLevel() != from) transition.newLevel().addFreshEntity(this);
        transition.postTeleportTransition().onTransition(this);
        return this;
    }

    // ---- Flags ----

    public boolean isShiftKeyDown() {
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean down) {
        shiftKeyDown = down;
    }

    public boolean isSprinting() {
        return sprinting;
    }

    public void setSprinting(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public boolean hasGlowingTag() {
        return glowingTag;
    }

    public void setGlowingTag(boolean glowing) {
        glowingTag = glowing;
    }

    public boolean isCurrentlyGlowing() {
        return glowingTag;
    }

    public boolean isInvisible() {
        return invisible;
    }

    public void setInvisible(boolean invisible) {
        this.invisible = invisible;
    }

    public boolean isSilent() {
        return silent;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    // ---- Riding ----

    public boolean isPassenger() {
        return vehicle != null;
    }

    public @Nullable Entity getVehicle() {
        return vehicle;
    }

    public void stopRiding() {
        vehicle = null;
    }

    // ---- Interaction and sound ----

    /** A player right-clicks this entity. */
    public InteractionResult interact(Player player, InteractionHand hand, Vec3 location) {
        return InteractionResult.PASS;
    }

    public SoundSource getSoundSource() {
        return SoundSource.NEUTRAL;
    }

    /** Plays a sound at the entity (recorded by the level). */
    public void playSound(SoundEvent sound, float volume, float pitch) {
        if (!silent) level.playSound(null, getX(), getY(), getZ(), sound, getSoundSource(), volume, pitch);
    }

    // ---- Saving ----

    /** Writes the entity's state (position, motion, rotation, flags, Forge data, then its own values). */
    public void saveWithoutId(ValueOutput output) {
        output.putDouble("X", getX());
        output.putDouble("Y", getY());
        output.putDouble("Z", getZ());
        output.putDouble("MotionX", deltaMovement.x);
        output.putDouble("MotionY", deltaMovement.y);
        output.putDouble("MotionZ", deltaMovement.z);
        output.putFloat("Yaw", yRot);
        output.putFloat("Pitch", xRot);
        output.putDouble("fall_distance", fallDistance);
        output.putInt("Fire", remainingFireTicks);
        output.putBoolean("OnGround", onGround);
        output.putBoolean("NoGravity", noGravity);
        output.putBoolean("Glowing", glowingTag);
        output.putBoolean("Invulnerable", invulnerable);
        output.putInt("TicksFrozen", ticksFrozen);
        output.putString("UUID", uuid.toString());
        addAdditionalSaveData(output);
    }

    /** Reads what {@link #saveWithoutId} wrote. */
    public void load(ValueInput input) {
        setPos(input.getDoubleOr("X", getX()), input.getDoubleOr("Y", getY()), input.getDoubleOr("Z", getZ()));
        setOldPosAndRot();
        setDeltaMovement(input.getDoubleOr("MotionX", 0.0), input.getDoubleOr("MotionY", 0.0), input.getDoubleOr("MotionZ", 0.0));
        setYRot(input.getFloatOr("Yaw", 0.0F));
        setXRot(input.getFloatOr("Pitch", 0.0F));
        fallDistance = input.getDoubleOr("fall_distance", 0.0);
        remainingFireTicks = input.getIntOr("Fire", 0);
        onGround = input.getBooleanOr("OnGround", false);
        noGravity = input.getBooleanOr("NoGravity", false);
        glowingTag = input.getBooleanOr("Glowing", false);
        invulnerable = input.getBooleanOr("Invulnerable", false);
        ticksFrozen = input.getIntOr("TicksFrozen", 0);
        String id = input.getStringOr("UUID", "");
        if (!id.isEmpty()) uuid = UUID.fromString(id);
        readAdditionalSaveData(input);
    }

    protected void addAdditionalSaveData(ValueOutput output) {}

    protected void readAdditionalSaveData(ValueInput input) {}

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + type + " #" + id + " at " + position + "]";
    }
}

// Stand-in for Minecraft's net.minecraft.world.level.Level: a dimension's blocks (over flat terrain) and entities.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.core.*;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.phys.AABB;

public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, Identifier.withDefaultNamespace("overworld"));

    /** A sound played in the level, kept so that it can be read back (nothing is heard). */
    public record PlayedSound(SoundEvent sound, double x, double y, double z, SoundSource source, float volume, float pitch) {}
    private record ScheduledTick(long time, BlockPos pos, Block block) {}
    public final RandomSource random = RandomSource.create();
    private final ResourceKey<Level> dimension;
    private final boolean isClientSide;
    private final DamageSources damageSources = new DamageSources();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final Set<BlockPos> randomTicking = new LinkedHashSet<>();
    private final PriorityQueue<ScheduledTick> scheduledTicks = new PriorityQueue<>(Comparator.comparingLong(ScheduledTick::time));
    private final Map<Integer, Entity> entities = new LinkedHashMap<>();
    private final Map<ChunkPos, ChunkAccess> chunks = new HashMap<>();
    private final List<PlayedSound> sounds = new ArrayList<>();
    private long gameTime, dayTime;

    protected Level(ResourceKey<Level> dimension, boolean isClientSide) {
        this.dimension = dimension;
        this.isClientSide = isClientSide;
    }

    public DamageSources damageSources() { return damageSources; }
    public long getGameTime() { return gameTime; }
    public long getDayTime() { return dayTime; }
    public void setDayTime(long time) { dayTime = time; }
    public ResourceKey<Level> dimension() { return dimension; }
    @Override public boolean isClientSide() { return isClientSide; }
    public RegistryAccess registryAccess() { return RegistryAccess.GAME; }
    @Override public RandomSource getRandom() { return random; }
    /**
     * Every dimension gets this range of -64 up to 320, unlike vanilla, where the dimension type
     * sets it and the Nether spans 0 to 256.
     */
    @Override public int getMinY() { return -64; }
    @Override public int getHeight() { return 384; }

    /** What an unchanged position holds: the flat terrain (bedrock, dirt, grass at y -61, then air). */
    @Override
    public BlockState getBlockState(BlockPos pos) {
        BlockState state = blocks.get(pos);
        if (state != null) return state;
        int y = pos.getY();
        return (isOutsideBuildHeight(y) ? Blocks.VOID_AIR : y == getMinY() ? Blocks.BEDROCK : y < -61 ? Blocks.DIRT
                : y == -61 ? Blocks.GRASS_BLOCK : Blocks.AIR).defaultBlockState();
    }

    @Override public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    /** Runs the old state's removal hook and the new one's placement hook; then the six neighbours update their shape. */
    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockPos at = pos.immutable();
        BlockState old = getBlockState(at);
        if (isOutsideBuildHeight(at.getY()) || old == state) return false;
        blocks.put(at, state);
        if (state.isRandomlyTicking()) randomTicking.add(at);
        else randomTicking.remove(at);
        if (!old.is(state.getBlock())) {
            BlockEntity removed = blockEntities.get(at);
            if (removed != null && !isClientSide) removed.preRemoveSideEffects(at, old);
            if (removed != null) blockEntities.remove(at).setRemoved();
            old.onRemove(this, at, state, false);
            BlockEntity created = state.getBlock() instanceof EntityBlock entityBlock ? entityBlock.newBlockEntity(at, state) : null;
            if (created != null) {
                created.setLevel(this);
                blockEntities.put(at, created);
            }
        } else if (blockEntities.containsKey(at)) {
            blockEntities.get(at).setBlockState(state);
        }
        state.onPlace(this, at, old, false);
        // Neighbours only get shape updates here; vanilla also calls their neighbour-changed hook
        // when the update-neighbours flag is set.
        if ((flags & Block.UPDATE_KNOWN_SHAPE) == 0) {
            for (Direction direction : Direction.values()) {
                BlockPos near = at.relative(direction);
                BlockState neighbour = getBlockState(near);
                BlockState updated = neighbour.updateShape(this, near, direction.getOpposite(), at, getBlockState(at));
                if (updated != neighbour) setBlock(near, updated, flags);
            }
        }
        return true;
    }

    @Override
    public boolean removeBlock(BlockPos pos, boolean movedByPiston) {
        // The position always becomes air, where vanilla leaves the position's fluid in place, so
        // a waterlogged block turns to water.
        return setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
    }

    /**
     * The drop flag is ignored: nothing drops and no breaking particles or sound play, unlike
     * vanilla.
     */
    @Override public boolean destroyBlock(BlockPos pos, boolean drop) { return removeBlock(pos, false); }

    @Override
    public ChunkAccess getChunk(int chunkX, int chunkZ) {
        return chunks.computeIfAbsent(new ChunkPos(chunkX, chunkZ), ChunkAccess::new);
    }

    @Override
    public void scheduleTick(BlockPos pos, Block block, int delay) {
        scheduledTicks.add(new ScheduledTick(gameTime + delay, pos.immutable(), block));
    }

    /**
     * Always accepted, where vanilla's server refuses an entity whose UUID is already present;
     * here an entity with an equal id replaces the stored one.
     */
    public boolean addFreshEntity(Entity entity) {
        entity.setLevel(this);
        entities.put(entity.getId(), entity);
        entity.onAddedToLevel();
        return true;
    }

    /** Takes the entity out of this level without removing it from the game (it is moving to another level). */
    public void removeEntityOnly(Entity entity) { entities.remove(entity.getId(), entity); }
    public Entity getEntity(int id) { return entities.get(id); }
    public List<Entity> getAllEntities() { return List.copyOf(entities.values()); }
    @Override public List<? extends Player> players() { return getEntitiesOfClass(Player.class, AABB.INFINITE, p -> true); }

    @Override
    public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> filter) {
        return getEntitiesOfClass(Entity.class, box, e -> e != except && filter.test(e));
    }

    @Override
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities.values()) {
            if (type.isInstance(entity) && !entity.isRemoved() && entity.getBoundingBox().intersects(box) && filter.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    @Override
    public void playSound(Entity source, BlockPos pos, SoundEvent sound, SoundSource category, float volume, float pitch) {
        playSound(source, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, category, volume, pitch);
    }

    public void playSound(Entity source, double x, double y, double z, SoundEvent sound, SoundSource category, float volume, float pitch) {
        if (sounds.size() >= 256) sounds.removeFirst();
        sounds.add(new PlayedSound(sound, x, y, z, category, volume, pitch));
    }

    /** The most recent sounds played in this level (at most 256). */
    public List<PlayedSound> playedSounds() { return sounds; }

    /** A particle seen by this side's players (none are drawn). */
    public void addParticle(ParticleOptions options, double x, double y, double z, double dx, double dy, double dz) {}

    public void addParticle(ParticleOptions options, boolean overrideLimiter, boolean alwaysShow, double x, double y, double z,
                            double dx, double dy, double dz) {}

    public void tick() {
        ++gameTime;
        // Day time always advances, where vanilla's server holds it still while the daylight cycle
        // game rule is off.
        ++dayTime;
        if (this instanceof net.minecraft.server.level.ServerLevel server) {
            while (!scheduledTicks.isEmpty() && scheduledTicks.peek().time <= gameTime) {
                ScheduledTick due = scheduledTicks.poll();
                if (getBlockState(due.pos).is(due.block)) getBlockState(due.pos).tick(server, due.pos, random);
            }
            for (BlockPos pos : List.copyOf(randomTicking)) {
                // 3 random ticks per 16x16x16 section and tick, as vanilla: 3/4096 per block.
                if (random.nextInt(4096) < 3) getBlockState(pos).randomTick(server, pos, random);
            }
        }
        for (BlockEntity blockEntity : List.copyOf(blockEntities.values())) tickBlockEntity(blockEntity);
        for (Entity entity : List.copyOf(entities.values())) {
            if (!entity.isRemoved()) entity.tick();
            if (entity.isRemoved()) entities.remove(entity.getId());
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void tickBlockEntity(T blockEntity) {
        BlockState state = blockEntity.getBlockState();
        if (blockEntity.isRemoved() || !(state.getBlock() instanceof EntityBlock block)) return;
        BlockEntityTicker<T> ticker = block.getTicker(this, state, (BlockEntityType<T>) blockEntity.getType());
        if (ticker != null) ticker.tick(this, blockEntity.getBlockPos(), state, blockEntity);
    }
}

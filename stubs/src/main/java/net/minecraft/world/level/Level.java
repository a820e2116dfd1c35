// Stand-in for Minecraft's net.minecraft.world.level.Level: a dimension's blocks, block entities and entities,
// kept in memory. Unchanged positions read from the level's flat terrain.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.function.Predicate;

import org.jspecify.annotations.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.phys.AABB;

public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, Identifier.withDefaultNamespace("overworld"));

    /** A sound played in the level, kept so that it can be read back (nothing is heard). */
    public record PlayedSound(SoundEvent sound, double x, double y, double z, SoundSource source, float volume, float pitch) {}

    private record ScheduledTick(long time, long order, BlockPos pos, Block block) {}

    public final RandomSource random = RandomSource.create();
    private final ResourceKey<Level> dimension;
    private final boolean isClientSide;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final Set<BlockPos> randomTicking = new LinkedHashSet<>();
    private final PriorityQueue<ScheduledTick> scheduledTicks = new PriorityQueue<>(
            (a, b) -> a.time != b.time ? Long.compare(a.time, b.time) : Long.compare(a.order, b.order));
    private final Map<Integer, Entity> entities = new LinkedHashMap<>();
    private final Map<Long, ChunkAccess> chunks = new HashMap<>();
    private final List<PlayedSound> sounds = new ArrayList<>();
    private long gameTime;
    private long tickOrder;

    protected Level(ResourceKey<Level> dimension, boolean isClientSide) {
        this.dimension = dimension;
        this.isClientSide = isClientSide;
    }

    private final net.minecraft.world.damagesource.DamageSources damageSources = new net.minecraft.world.damagesource.DamageSources();

    /** Makes this level's damage sources. */
    public net.minecraft.world.damagesource.DamageSources damageSources() {
        return damageSources;
    }

    public ResourceKey<Level> dimension() {
        return dimension;
    }

    @Override
    public boolean isClientSide() {
        return isClientSide;
    }

    public RegistryAccess registryAccess() {
        return RegistryAccess.GAME;
    }

    @Override
    public RandomSource getRandom() {
        return random;
    }

    @Override
    public long getGameTime() {
        return gameTime;
    }

    @Override
    public int getMinY() {
        return -64;
    }

    @Override
    public int getHeight() {
        return 384;
    }

    /** What an unchanged position holds: the flat terrain (bedrock, dirt, grass up to y -61, then air). */
    protected BlockState terrainAt(BlockPos pos) {
        int y = pos.getY();
        if (y == getMinY()) return Blocks.BEDROCK.defaultBlockState();
        if (y > getMinY() && y < -61) return Blocks.DIRT.defaultBlockState();
        if (y == -61) return Blocks.GRASS_BLOCK.defaultBlockState();
        return Blocks.AIR.defaultBlockState();
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        if (isOutsideBuildHeight(pos)) return Blocks.VOID_AIR.defaultBlockState();
        BlockState state = blocks.get(pos);
        return state != null ? state : terrainAt(pos);
    }

    @Override
    public @Nullable BlockEntity getBlockEntity(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /**
     * Replaces the state at pos: the old state's removal hook and the new one's placement hook run, the block
     * entity follows the block, and (unless {@link Block#UPDATE_KNOWN_SHAPE}) the six neighbours update their shape.
     */
    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (isOutsideBuildHeight(pos)) return false;
        BlockPos at = pos.immutable();
        BlockState old = getBlockState(at);
        if (old == state) return false;
        blocks.put(at, state);
        if (state.isRandomlyTicking()) randomTicking.add(at);
        else randomTicking.remove(at);
        if (!old.is(state.getBlock())) {
            BlockEntity removed = blockEntities.remove(at);
            if (removed != null) removed.setRemoved();
            old.onRemove(this, at, state, false);
            if (state.getBlock() instanceof EntityBlock entityBlock) {
                BlockEntity created = entityBlock.newBlockEntity(at, state);
                if (created != null) {
                    created.setLevel(this);
                    blockEntities.put(at, created);
                }
            }
        } else if (blockEntities.get(at) != null) {
            blockEntities.get(at).setBlockState(state);
        }
        state.onPlace(this, at, old, false);
        if ((flags & Block.UPDATE_KNOWN_SHAPE) == 0) {
            for (Direction direction : Direction.values()) {
                BlockPos neighborPos = at.relative(direction);
                BlockState neighbor = getBlockState(neighborPos);
                BlockState updated = neighbor.updateShape(this, neighborPos, direction.getOpposite(), at, getBlockState(at));
                if (updated != neighbor) setBlock(neighborPos, updated, flags);
            }
        }
        return true;
    }

    @Override
    public boolean removeBlock(BlockPos pos, boolean movedByPiston) {
        return setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
    }

    @Override
    public boolean destroyBlock(BlockPos pos, boolean drop) {
        if (getBlockState(pos).isAir()) return false;
        return removeBlock(pos, false);
    }

    @Override
    public ChunkAccess getChunk(int chunkX, int chunkZ) {
        return chunks.computeIfAbsent(((long) chunkX << 32) | (chunkZ & 0xFFFFFFFFL), k -> new ChunkAccess(chunkX, chunkZ));
    }

    @Override
    public void scheduleTick(BlockPos pos, Block block, int delay) {
        scheduledTicks.add(new ScheduledTick(gameTime + delay, tickOrder++, pos.immutable(), block));
    }

    // ---- Entities ----

    public boolean addFreshEntity(Entity entity) {
        entity.setLevel(this);
        entities.put(entity.getId(), entity);
        entity.onAddedToLevel();
        return true;
    }

    /** Takes the entity out of this level without removing it from the game (it is moving to another level). */
    public void removeEntityOnly(Entity entity) {
        entities.remove(entity.getId(), entity);
    }

    public @Nullable Entity getEntity(int id) {
        return entities.get(id);
    }

    public Iterable<Entity> getAllEntities() {
        return List.copyOf(entities.values());
    }

    @Override
    public List<? extends Player> players() {
        return entities.values().stream().filter(e -> e instanceof Player).map(e -> (Player) e).toList();
    }

    @Override
    public List<Entity> getEntities(@Nullable Entity except, AABB box, Predicate<? super Entity> filter) {
        List<Entity> found = new ArrayList<>();
        for (Entity entity : entities.values()) {
            if (entity != except && !entity.isRemoved() && entity.getBoundingBox().intersects(box) && filter.test(entity)) {
                found.add(entity);
            }
        }
        return found;
    }

    @Override
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities.values()) {
            if (type.isInstance(entity) && !entity.isRemoved() && entity.getBoundingBox().intersects(box)
                    && filter.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    // ---- Sounds and particles ----

    @Override
    public void playSound(@Nullable Entity source, BlockPos pos, SoundEvent sound, SoundSource category, float volume, float pitch) {
        playSound(source, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, category, volume, pitch);
    }

    public void playSound(@Nullable Entity source, double x, double y, double z, SoundEvent sound, SoundSource category,
                          float volume, float pitch) {
        if (sounds.size() >= 256) sounds.removeFirst();
        sounds.add(new PlayedSound(sound, x, y, z, category, volume, pitch));
    }

    /** The most recent sounds played in this level (at most 256). */
    public List<PlayedSound> playedSounds() {
        return sounds;
    }

    /** A particle seen by this side's players; the server shows none. */
    public void addParticle(ParticleOptions options, double x, double y, double z, double dx, double dy, double dz) {}

    /** A particle seen by this side's players even when far away or limited; the server shows none. */
    public void addParticle(ParticleOptions options, boolean overrideLimiter, boolean alwaysShow, double x, double y, double z,
                            double dx, double dy, double dz) {}

    // ---- Ticking ----

    /** One game tick: scheduled and random block ticks, block entities, then entities. */
    public void tick() {
        ++gameTime;
        if (this instanceof ServerLevel server) {
            while (!scheduledTicks.isEmpty() && scheduledTicks.peek().time <= gameTime) {
                ScheduledTick due = scheduledTicks.poll();
                BlockState state = getBlockState(due.pos);
                if (state.is(due.block)) state.tick(server, due.pos, random);
            }
            for (BlockPos pos : List.copyOf(randomTicking)) {
                // Three random ticks per 16x16x16 section per tick, as vanilla: 3/4096 per block.
                if (random.nextInt(4096) < 3) getBlockState(pos).randomTick(server, pos, random);
            }
        }
        for (BlockEntity blockEntity : List.copyOf(blockEntities.values())) {
            tickBlockEntity(blockEntity);
        }
        for (Entity entity : List.copyOf(entities.values())) {
            if (!entity.isRemoved()) entity.tick();
            if (entity.isRemoved()) entities.remove(entity.getId());
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void tickBlockEntity(T blockEntity) {
        BlockState state = blockEntity.getBlockState();
        if (blockEntity.isRemoved() || !(state.getBlock() instanceof EntityBlock block)) return;
        BlockEntityTicker<T> ticker = block.getTicker(this, state, (net.minecraft.world.level.block.entity.BlockEntityType<T>) blockEntity.getType());
        if (ticker != null) ticker.tick(this, blockEntity.getBlockPos(), state, blockEntity);
    }
}

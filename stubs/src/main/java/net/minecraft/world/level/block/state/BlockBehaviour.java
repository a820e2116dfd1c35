// Stand-in for Minecraft's net.minecraft.world.level.block.state.BlockBehaviour: a block's properties and the
// hooks a level calls on it (through its states).
package net.minecraft.world.level.block.state;

import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraft.world.level.block.SoundType;

public abstract class BlockBehaviour {
    protected final Properties properties;
    protected final boolean hasCollision;
    protected final String descriptionId;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
        this.hasCollision = properties.hasCollision;
        this.descriptionId = properties.id == null ? "block.unregistered"
                : "block." + properties.id.location().getNamespace() + "." + properties.id.location().getPath().replace('/', '.');
    }

    public Properties properties() {
        return properties;
    }

    public float getFriction() {
        return properties.friction;
    }

    /** How much of an entity's fall speed the block gives back as a bounce (slime-like blocks). */
    public float getBounceRestitution() {
        return properties.bounceRestitution;
    }

    // ---- Hooks, overridden by blocks; reached through BlockState ----

    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.block();
    }

    protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return hasCollision ? state.getShape(level, pos) : Shapes.empty();
    }

    protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
                                          Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.TRY_WITH_EMPTY_HAND;
    }

    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        tick(state, level, pos, random);
    }

    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}

    protected boolean isRandomlyTicking(BlockState state) {
        return properties.isRandomlyTicking;
    }

    protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {}

    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {}

    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {}

    /** Called when a neighbour changes; returns the state this block becomes (air when it can no longer stay). */
    protected BlockState updateShape(BlockState state, LevelAccessor level, BlockPos pos, Direction direction,
                                     BlockPos neighborPos, BlockState neighborState) {
        return state;
    }

    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        return true;
    }

    protected boolean canBeReplaced(BlockState state) {
        return properties.replaceable;
    }

    protected FluidState getFluidState(BlockState state) {
        return Fluids.EMPTY.defaultFluidState();
    }

    protected float getDestroySpeed(BlockState state) {
        return properties.destroyTime;
    }

    // ---- Properties ----

    public static final class Properties {
        Function<BlockState, MapColor> mapColor = s -> MapColor.NONE;
        boolean hasCollision = true;
        SoundType soundType = SoundType.STONE;
        ToIntFunction<BlockState> lightEmission = s -> 0;
        float explosionResistance;
        float destroyTime;
        boolean requiresCorrectToolForDrops;
        boolean isRandomlyTicking;
        float friction = 0.6F;
        float bounceRestitution;
        boolean canOcclude = true;
        boolean replaceable;
        boolean ignitedByLava;
        boolean forceSolidOn;
        boolean noLootTable;
        java.util.function.Predicate<BlockState> emissiveRendering = s -> false;
        PushReaction pushReaction = PushReaction.NORMAL;
        NoteBlockInstrument instrument = NoteBlockInstrument.HARP;
        OffsetType offsetType = OffsetType.NONE;
        StatePredicate isRedstoneConductor = (s, l, p) -> true;
        StatePredicate isSuffocating = (s, l, p) -> true;
        StateArgumentPredicate<EntityType<?>> isValidSpawn = (s, l, p, e) -> true;
        ResourceKey<Block> id;

        private Properties() {}

        public static Properties of() {
            return new Properties();
        }

        /** A copy of every property of the block, its id excepted. */
        public static Properties ofFullCopy(BlockBehaviour block) {
            Properties p = new Properties();
            Properties o = block.properties;
            p.mapColor = o.mapColor;
            p.hasCollision = o.hasCollision;
            p.soundType = o.soundType;
            p.lightEmission = o.lightEmission;
            p.explosionResistance = o.explosionResistance;
            p.destroyTime = o.destroyTime;
            p.requiresCorrectToolForDrops = o.requiresCorrectToolForDrops;
            p.isRandomlyTicking = o.isRandomlyTicking;
            p.friction = o.friction;
            p.bounceRestitution = o.bounceRestitution;
            p.canOcclude = o.canOcclude;
            p.replaceable = o.replaceable;
            p.ignitedByLava = o.ignitedByLava;
            p.forceSolidOn = o.forceSolidOn;
            p.noLootTable = o.noLootTable;
            p.emissiveRendering = o.emissiveRendering;
            p.pushReaction = o.pushReaction;
            p.instrument = o.instrument;
            p.offsetType = o.offsetType;
            p.isRedstoneConductor = o.isRedstoneConductor;
            p.isSuffocating = o.isSuffocating;
            p.isValidSpawn = o.isValidSpawn;
            return p;
        }

        public Properties mapColor(MapColor color) {
            mapColor = s -> color;
            return this;
        }

        public Properties mapColor(Function<BlockState, MapColor> color) {
            mapColor = color;
            return this;
        }

        public Properties noCollision() {
            hasCollision = false;
            canOcclude = false;
            return this;
        }

        public Properties noOcclusion() {
            canOcclude = false;
            return this;
        }

        public Properties friction(float value) {
            friction = value;
            return this;
        }

        public Properties bounceRestitution(float value) {
            bounceRestitution = value;
            return this;
        }

        public Properties sound(SoundType type) {
            soundType = type;
            return this;
        }

        public Properties lightLevel(ToIntFunction<BlockState> emission) {
            lightEmission = emission;
            return this;
        }

        public Properties strength(float destroy, float resistance) {
            destroyTime = destroy;
            explosionResistance = Math.max(0.0F, resistance);
            return this;
        }

        public Properties strength(float value) {
            return strength(value, value);
        }

        public Properties instabreak() {
            return strength(0.0F);
        }

        public Properties randomTicks() {
            isRandomlyTicking = true;
            return this;
        }

        public Properties requiresCorrectToolForDrops() {
            requiresCorrectToolForDrops = true;
            return this;
        }

        public Properties replaceable() {
            replaceable = true;
            return this;
        }

        public Properties ignitedByLava() {
            ignitedByLava = true;
            return this;
        }

        public Properties forceSolidOn() {
            forceSolidOn = true;
            return this;
        }

        public Properties noLootTable() {
            noLootTable = true;
            return this;
        }

        /** Which states glow regardless of light (drawn only by a real client). */
        public Properties emissiveRendering(java.util.function.Predicate<BlockState> predicate) {
            emissiveRendering = predicate;
            return this;
        }

        public Properties pushReaction(PushReaction reaction) {
            pushReaction = reaction;
            return this;
        }

        public Properties instrument(NoteBlockInstrument value) {
            instrument = value;
            return this;
        }

        public Properties offsetType(OffsetType type) {
            offsetType = type;
            return this;
        }

        public Properties isRedstoneConductor(StatePredicate predicate) {
            isRedstoneConductor = predicate;
            return this;
        }

        public Properties isSuffocating(StatePredicate predicate) {
            isSuffocating = predicate;
            return this;
        }

        public Properties isValidSpawn(StateArgumentPredicate<EntityType<?>> predicate) {
            isValidSpawn = predicate;
            return this;
        }

        public Properties setId(ResourceKey<Block> key) {
            id = key;
            return this;
        }
    }

    @FunctionalInterface
    public interface StatePredicate {
        boolean test(BlockState state, BlockGetter level, BlockPos pos);
    }

    @FunctionalInterface
    public interface StateArgumentPredicate<A> {
        boolean test(BlockState state, BlockGetter level, BlockPos pos, A argument);
    }

    public enum OffsetType {
        NONE,
        XZ,
        XYZ
    }

    /** A block state's view of its block: what the level asks of one position. */
    public abstract static class BlockStateBase extends StateHolder<Block, BlockState> {
        protected BlockStateBase(Block owner, Map<Property<?>, Comparable<?>> values) {
            super(owner, values);
        }

        protected abstract BlockState asState();

        public Block getBlock() {
            return owner;
        }

        public boolean is(Block block) {
            return owner == block;
        }

        public boolean is(net.minecraft.tags.TagKey<Block> tag) {
            return owner.builtInRegistryHolder().is(tag);
        }

        public boolean isAir() {
            return owner.isAir();
        }

        public boolean canBeReplaced() {
            return owner.canBeReplaced(asState());
        }

        public boolean isSolid() {
            return owner.properties.forceSolidOn || (owner.hasCollision && !isAir() && getFluidState().isEmpty()
                    && !owner.properties.replaceable);
        }

        public FluidState getFluidState() {
            return owner.getFluidState(asState());
        }

        public int getLightEmission() {
            return owner.properties.lightEmission.applyAsInt(asState());
        }

        public MapColor getMapColor() {
            return owner.properties.mapColor.apply(asState());
        }

        public PushReaction getPistonPushReaction() {
            return owner.properties.pushReaction;
        }

        public boolean isRandomlyTicking() {
            return owner.isRandomlyTicking(asState());
        }

        public boolean requiresCorrectToolForDrops() {
            return owner.properties.requiresCorrectToolForDrops;
        }

        public float getDestroySpeed(BlockGetter level, BlockPos pos) {
            return owner.getDestroySpeed(asState());
        }

        public VoxelShape getShape(BlockGetter level, BlockPos pos) {
            return owner.getShape(asState(), level, pos, CollisionContext.empty());
        }

        public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos) {
            return owner.getCollisionShape(asState(), level, pos, CollisionContext.empty());
        }

        public boolean isCollisionShapeFullBlock(BlockGetter level, BlockPos pos) {
            return getCollisionShape(level, pos).equals(Shapes.block());
        }

        public boolean blocksMotion() {
            return owner.hasCollision && !isAir();
        }

        public boolean isValidSpawn(BlockGetter level, BlockPos pos, EntityType<?> type) {
            return owner.properties.isValidSpawn.test(asState(), level, pos, type);
        }

        public boolean canSurvive(LevelReader level, BlockPos pos) {
            return owner.canSurvive(asState(), level, pos);
        }

        public void randomTick(ServerLevel level, BlockPos pos, RandomSource random) {
            owner.randomTick(asState(), level, pos, random);
        }

        public void tick(ServerLevel level, BlockPos pos, RandomSource random) {
            owner.tick(asState(), level, pos, random);
        }

        public void entityInside(Level level, BlockPos pos, Entity entity) {
            owner.entityInside(asState(), level, pos, entity);
        }

        public void onPlace(Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
            owner.onPlace(asState(), level, pos, oldState, movedByPiston);
        }

        public void onRemove(Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
            owner.onRemove(asState(), level, pos, newState, movedByPiston);
        }

        public BlockState updateShape(LevelAccessor level, BlockPos pos, Direction direction, BlockPos neighborPos,
                                      BlockState neighborState) {
            return owner.updateShape(asState(), level, pos, direction, neighborPos, neighborState);
        }

        public InteractionResult useItemOn(ItemStack stack, Level level, Player player, InteractionHand hand, BlockHitResult hit) {
            return owner.useItemOn(stack, asState(), level, hit.getBlockPos(), player, hand, hit);
        }

        public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hit) {
            return owner.useWithoutItem(asState(), level, hit.getBlockPos(), player, hit);
        }

        public <T extends Comparable<T>> Optional<T> getOptionalValue(Property<T> property) {
            return hasProperty(property) ? Optional.of(getValue(property)) : Optional.empty();
        }
    }
}

// Stand-in for Minecraft's net.minecraft.world.level.block.state.BlockBehaviour: block properties and hooks.
package net.minecraft.world.level.block.state;

import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.*;

public abstract class BlockBehaviour {
    protected final Properties properties;
    protected final boolean hasCollision;
    protected final String descriptionId;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
        this.hasCollision = properties.hasCollision;
        // A missing id gives block.unregistered here, where Minecraft fails because the block id
        // is not set.
        this.descriptionId = properties.id == null ? "block.unregistered"
                : "block." + properties.id.location().getNamespace() + "." + properties.id.location().getPath().replace('/', '.');
    }

    public float getFriction() { return properties.friction; }

    // Hooks, overridden by blocks; reached through BlockState.
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Shapes.block(); }

    protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return hasCollision ? state.getShape(level, pos) : Shapes.empty();
    }

    protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player,
                                          InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.TRY_WITH_EMPTY_HAND;
    }

    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    /**
     * Random ticks run tick here, while Minecraft's default random tick does nothing.
     */
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) { tick(state, level, pos, random); }
    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}
    protected boolean isRandomlyTicking(BlockState state) { return properties.isRandomlyTicking; }
    protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity, InsideBlockEffectApplier effectApplier) {}
    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {}
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {}

    /** Called when a neighbour changes; returns the state this block becomes (air when it can no longer stay). */
    protected BlockState updateShape(BlockState state, LevelAccessor level, BlockPos pos, Direction direction,
                                     BlockPos neighborPos, BlockState neighborState) {
        return state;
    }

    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) { return true; }
    protected boolean canBeReplaced(BlockState state) { return properties.replaceable; }
    protected FluidState getFluidState(BlockState state) { return Fluids.EMPTY.defaultFluidState(); }
    protected float getDestroySpeed(BlockState state) { return properties.destroyTime; }

    /** What a block is made with; setters whose value nothing reads here only return the properties. */
    public static final class Properties implements Cloneable {
        boolean hasCollision = true;
        float destroyTime;
        boolean requiresCorrectToolForDrops;
        boolean isRandomlyTicking;
        float friction = 0.6F;
        boolean replaceable;
        boolean forceSolidOn;
        /**
         * Any spawn is allowed by default here, while Minecraft's default needs a sturdy top face
         * and a light emission below 14.
         */
        StateArgumentPredicate<EntityType<?>> isValidSpawn = (s, l, p, e) -> true;
        ResourceKey<Block> id;

        public static Properties of() { return new Properties(); }

        /** A copy of every property of the block, its id excepted. */
        public static Properties ofFullCopy(BlockBehaviour block) {
            try {
                Properties copy = (Properties) block.properties.clone();
                copy.id = null;
                return copy;
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }

        public Properties noCollision() { hasCollision = false; return this; }
        public Properties friction(float value) { friction = value; return this; }
        /**
         * The emission function is dropped here, while Minecraft stores it as the block's light
         * level.
         */
        public Properties lightLevel(ToIntFunction<BlockState> emission) { return this; }
        /**
         * Explosion resistance is dropped here, while Minecraft stores it.
         */
        public Properties strength(float destroy, float resistance) { destroyTime = destroy; return this; }
        public Properties strength(float value) { return strength(value, value); }
        public Properties instabreak() { return strength(0.0F); }
        public Properties randomTicks() { isRandomlyTicking = true; return this; }
        public Properties requiresCorrectToolForDrops() { requiresCorrectToolForDrops = true; return this; }
        public Properties replaceable() { replaceable = true; return this; }
        public Properties forceSolidOn() { forceSolidOn = true; return this; }
        public Properties isValidSpawn(StateArgumentPredicate<EntityType<?>> predicate) { isValidSpawn = predicate; return this; }
        public Properties setId(ResourceKey<Block> key) { id = key; return this; }
        /**
         * Minecraft keeps map colour, occlusion, sound, push reaction, instrument, offset and the
         * redstone and suffocation tests, but this stub drops them.
         */
        public Properties mapColor(MapColor color) { return this; }
        public Properties mapColor(Function<BlockState, MapColor> color) { return this; }
        public Properties noOcclusion() { return this; }
        public Properties bounceRestitution(float value) { return this; }
        public Properties sound(SoundType type) { return this; }
        public Properties ignitedByLava() { return this; }
        public Properties noLootTable() { return this; }
        public Properties emissiveRendering(Predicate<BlockState> predicate) { return this; }
        public Properties pushReaction(PushReaction reaction) { return this; }
        public Properties instrument(NoteBlockInstrument value) { return this; }
        public Properties offsetType(OffsetType type) { return this; }
        public Properties isRedstoneConductor(StatePredicate predicate) { return this; }
        public Properties isSuffocating(StatePredicate predicate) { return this; }
    }

    public interface StatePredicate { boolean test(BlockState state, BlockGetter level, BlockPos pos); }

    public interface StateArgumentPredicate<A> { boolean test(BlockState state, BlockGetter level, BlockPos pos, A argument); }

    public enum OffsetType { XZ, XYZ }
}

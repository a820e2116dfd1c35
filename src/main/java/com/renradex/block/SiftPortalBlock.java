/*
 * A thin portal filling that stands along the X or Z axis. Entities inside it are flagged as
 * inside this portal. The game's portal handling then asks getPortalTransitionTime how long to
 * wait and getPortalDestination where to go. That destination toggles between The Sift and the
 * Overworld and lands on the surface column at the same x/z. Neighbour changes in the portal's
 * plane re-run SiftPortalShape, and the block turns to air once no frame is found. Particles are
 * spawned from animateTick.
 */
package com.renradex.block;

import com.renradex.registry.ModParticles;
import com.renradex.world.ModWorldKeys;
import com.renradex.world.SiftPortalShape;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.InsideBlockEffectApplier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Portal;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.portal.TeleportTransition;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * The Sift portal: carries what stands in it to The Sift, and from The Sift
 * back to the Overworld, onto the surface at the same x/z.
 */
public class SiftPortalBlock extends Block implements Portal {
    /**
     * Only X or Z is allowed. The value picks the collision shape and decides which neighbour
     * updates count as being in the portal's plane.
     */
    public static final EnumProperty<Direction.Axis> AXIS = BlockStateProperties.HORIZONTAL_AXIS;
    /**
     * A 4-pixel-thick slab centred at z 6..10 and spanning the whole x width, for a portal that
     * runs along X. Z_SHAPE is the same slab turned to run along Z.
     */
    private static final VoxelShape X_SHAPE = Block.box(0, 0, 6, 16, 16, 10);
    private static final VoxelShape Z_SHAPE = Block.box(6, 0, 0, 10, 16, 16);

    public SiftPortalBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The base constructor has already built the state definition from
        // createBlockStateDefinition, so AXIS exists here. A new portal defaults to running along
        // X.
        registerDefaultState(stateDefinition.any().setValue(AXIS, Direction.Axis.X));
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return state.getValue(AXIS) == Direction.Axis.X ? X_SHAPE : Z_SHAPE;
    }

    /** Breaks once the portal's frame (or its filling) in its plane is no longer whole. */
    @Override
    protected BlockState updateShape(BlockState state, LevelAccessor level, BlockPos pos, Direction direction,
                                     BlockPos neighborPos, BlockState neighborState) {
        // Changes above or below, or along the portal's own axis, can break the frame. For an X
        // portal, a change to the north or south is ignored.
        Direction.Axis axis = direction.getAxis();
        boolean inPlane = axis == Direction.Axis.Y || axis == state.getValue(AXIS);
        // A neighbour that is still this portal means the filling is unchanged, so no frame search
        // is needed. Otherwise, if no shape is found, the block becomes air. Its portal neighbours
        // then see a non-portal neighbour and run the same check, so the whole filling goes.
        return inPlane && !neighborState.is(this)
                && SiftPortalShape.findPortalShape(level, pos, state.getValue(AXIS)).isEmpty()
                ? Blocks.AIR.defaultBlockState() : state;
    }

    @Override
    protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity,
                                InsideBlockEffectApplier effectApplier) {
        // Only records the portal and position on the entity. The countdown and the teleport
        // itself are done by the game's portal logic, which calls the two methods below.
        entity.setAsInsidePortal(this, pos);
    }

    /** Players linger a while (the client's portal overlay builds up meanwhile); other entities pass at once. */
    @Override
    public int getPortalTransitionTime(ServerLevel level, Entity entity) {
        // A survival or adventure player waits 80 ticks, which is four seconds at 20 ticks per
        // second. Creative players pass at once, just as non-player entities do.
        return entity instanceof Player player && !player.isCreative() ? 80 : 0;
    }

    @Override
    public TeleportTransition getPortalDestination(ServerLevel level, Entity entity, BlockPos pos) {
        // In The Sift the key is the Overworld. In any other dimension, the Nether included, it is
        // The Sift.
        ResourceKey<Level> key = level.dimension().equals(ModWorldKeys.THE_SIFT) ? Level.OVERWORLD : ModWorldKeys.THE_SIFT;
        ServerLevel destination = level.getServer().getLevel(key);
        // If the target level is not loaded on this server, null is returned and no teleport takes
        // place.
        if (destination == null) {
            return null;
        }
        // Only the x and z of the portal are kept, with no coordinate scaling. The y is the top of
        // the column ignoring leaves, so arrivals land on the ground rather than in a canopy.
        BlockPos surface = destination.getHeightmapPos(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, pos);
        // The entity arrives at the centre of the block's bottom face with no velocity, keeps its
        // yaw and pitch, and hears the portal sound.
        return new TeleportTransition(destination, Vec3.atBottomCenterOf(surface), Vec3.ZERO,
                entity.getYRot(), entity.getXRot(), TeleportTransition.PLAY_PORTAL_SOUND);
    }

    @Override
    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // Two particles per call, each at a random point inside the block cube. They drift
        // horizontally by up to ±0.2 and rise by 0 to 0.1 per tick.
        for (int i = 0; i < 2; i++) {
            level.addParticle(ModParticles.SIFT_PORTAL_TYPE,
                    pos.getX() + random.nextDouble(), pos.getY() + random.nextDouble(), pos.getZ() + random.nextDouble(),
                    (random.nextDouble() - 0.5) * 0.4, random.nextDouble() * 0.1, (random.nextDouble() - 0.5) * 0.4);
        }
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Without this, AXIS would not be part of the state, and the constructor's setValue would
        // fail.
        builder.add(AXIS);
    }
}

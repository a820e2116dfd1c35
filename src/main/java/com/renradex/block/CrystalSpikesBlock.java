/*
 * A damaging floor block. It has a low, full-width collision and outline shape, and it hurts each
 * living entity standing inside it, on the server only.
 */
package com.renradex.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.InsideBlockEffectApplier;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Crystal Spikes: a low bed of crystal that hurts whatever stands in it.
 */
public class CrystalSpikesBlock extends Block {
    /**
     * A full-width column rising from the floor to 8 of 16 pixels, which is half a block high, so
     * entities sink into the bed.
     */
    private static final VoxelShape SHAPE = Block.column(16, 0, 8);

    public CrystalSpikesBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity,
                                InsideBlockEffectApplier effectApplier) {
        // The game calls entityInside on both client and server. The ServerLevel pattern limits
        // damage to the server, where hurtServer needs that level, and the LivingEntity check
        // skips items, arrows and other non-living entities.
        if (level instanceof ServerLevel server && entity instanceof LivingEntity) {
            // 2.0F is one heart per call. The cactus damage source makes the hurt count as cactus
            // damage.
            entity.hurtServer(server, level.damageSources().cactus(), 2.0F);
        }
    }
}

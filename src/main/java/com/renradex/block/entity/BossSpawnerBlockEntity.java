/*
 * Holds one saved flag for a spawner block. serverTick checks it and, once a non-spectator player
 * is within range, creates the block's boss above the spawner, makes it persistent and homes it to
 * the spawner. Then it sets the flag and marks the entity changed, so the flag survives reloads
 * and no further boss is created.
 */
package com.renradex.block.entity;

import com.renradex.block.BossSpawnerBlock;
import com.renradex.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;

/**
 * A boss spawner's memory: whether it has already brought out its boss.
 */
public class BossSpawnerBlockEntity extends BlockEntity {
    /** How near (in blocks) a player must come to wake the spawner. */
    private static final double RANGE = 16.0;
    /**
     * Starts false. The shown code only ever sets it to true, in serverTick after a successful
     * add.
     */
    private boolean spawned;

    public BossSpawnerBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.BOSS_SPAWNER.get(), pos, state);
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, BossSpawnerBlockEntity spawner) {
        // The cheap checks run first and the player search last. The search box is the block's own
        // box grown by 16 on each side, and spectators do not count.
        if (spawner.spawned || !(level instanceof ServerLevel server)
                || !(state.getBlock() instanceof BossSpawnerBlock block)
                || level.getEntitiesOfClass(Player.class, new AABB(pos).inflate(RANGE), p -> !p.isSpectator()).isEmpty()) {
            return;
        }
        // create may return null, and in that case this tick stops without setting spawned, so a
        // later tick tries again.
        Entity boss = block.getBoss().entityType().create(server, EntitySpawnReason.SPAWNER);
        if (boss == null) {
            return;
        }
        // Places the boss centred on the block and one block above it, facing yaw 0 and pitch 0.
        boss.snapTo(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5, 0.0F, 0.0F);
        if (boss instanceof Mob mob) {
            // Never despawns, and keeps its arena around the spawner.
            mob.setPersistenceRequired();
            // Home radius 32 around the spawner's position.
            mob.setHomeTo(pos, 32);
        }
        server.addFreshEntity(boss);
        // Set only after addFreshEntity. setChanged marks the chunk dirty so the flag is written
        // out.
        spawner.spawned = true;
        spawner.setChanged();
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        // Spawners saved without the key load as not yet spawned.
        spawned = input.getBooleanOr("spawned", false);
    }

    @Override
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        output.putBoolean("spawned", spawned);
    }
}

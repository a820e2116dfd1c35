/*
 * Creates a BossSpawnerBlockEntity for each placed block and, on the server only, hands the game a
 * ticker that calls BossSpawnerBlockEntity.serverTick. That tick reads getBoss() from this block
 * to choose which entity to create. The boss is fixed per block instance, so every placed copy of
 * one such block spawns the same kind of boss.
 */
package com.renradex.block;

import com.renradex.block.entity.BossSpawnerBlockEntity;
import com.renradex.registry.ModBlockEntities;
import com.renradex.registry.ModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A boss spawner: brings out its boss once, bound to the spawner, when a
 * player comes near.
 */
public class BossSpawnerBlock extends BaseEntityBlock {
    /** The bosses a spawner can hold. */
    public enum Boss {
        SENTINEL, WYRM, SANDSTORM_WARDEN, MANTIS_QUEEN, MIRE_MOTHER, RIME_KNIGHT;

        /**
         * Maps each constant to its registered entity type through get(), so it is only valid
         * after registration. The switch has no default, so a new constant will not compile until
         * it is given a case here.
         */
        public EntityType<?> entityType() {
            return switch (this) {
                case SENTINEL -> ModEntities.FROSTBLOOM_SENTINEL.get();
                case WYRM -> ModEntities.AURORA_WYRM.get();
                case SANDSTORM_WARDEN -> ModEntities.SANDSTORM_WARDEN.get();
                case MANTIS_QUEEN -> ModEntities.MANTIS_QUEEN.get();
                case MIRE_MOTHER -> ModEntities.MIRE_MOTHER.get();
                case RIME_KNIGHT -> ModEntities.RIME_KNIGHT.get();
            };
        }
    }

    /**
     * Set once in the constructor. The block entity stores no boss of its own.
     */
    private final Boss boss;

    public BossSpawnerBlock(Boss boss, BlockBehaviour.Properties properties) {
        super(properties);
        this.boss = boss;
    }

    public Boss getBoss() {
        return boss;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new BossSpawnerBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state,
                                                                  BlockEntityType<T> type) {
        // Returns null on the client, so client-side spawners never tick. createTickerHelper
        // returns the ticker only when the requested type is BOSS_SPAWNER, and null otherwise.
        return level.isClientSide() ? null
                : createTickerHelper(type, ModBlockEntities.BOSS_SPAWNER.get(), BossSpawnerBlockEntity::serverTick);
    }
}

/*
 * Declares the mod's block entity types under the renradex namespace through a deferred register,
 * so each type is built only when that register fires during registration. One type backs all six
 * boss spawner blocks and a second backs the guardian chest. Each supplier reads block entries
 * from ModBlocks, so those blocks must already be registered when it runs.
 */
package com.renradex.registry;

import com.renradex.block.entity.BossSpawnerBlockEntity;
import com.renradex.block.entity.GuardianChestBlockEntity;

import java.util.Set;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "renradex");

    /**
     * Six spawner blocks share this one type, and a block left out of the set cannot host the
     * entity. Set.of rejects duplicates, so listing any block twice throws at registration.
     */
    public static final RegistryObject<BlockEntityType<BossSpawnerBlockEntity>> BOSS_SPAWNER =
            BLOCK_ENTITIES.register("boss_spawner", () -> new BlockEntityType<>(
                    BossSpawnerBlockEntity::new,
                    Set.<Block>of(
                            ModBlocks.SENTINEL_SPAWNER.get(),
                            ModBlocks.WYRM_SPAWNER.get(),
                            ModBlocks.SANDSTORM_WARDEN_SPAWNER.get(),
                            ModBlocks.MANTIS_QUEEN_SPAWNER.get(),
                            ModBlocks.MIRE_MOTHER_SPAWNER.get(),
                            ModBlocks.RIME_KNIGHT_SPAWNER.get()
                    )
            ));

    public static final RegistryObject<BlockEntityType<GuardianChestBlockEntity>> GUARDIAN_CHEST =
            BLOCK_ENTITIES.register("guardian_chest", () -> new BlockEntityType<>(
                    GuardianChestBlockEntity::new,
                    Set.<Block>of(ModBlocks.GUARDIAN_CHEST.get())
            ));

    private ModBlockEntities() {
    }
}

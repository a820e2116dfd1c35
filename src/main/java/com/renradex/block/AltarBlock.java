/*
 * Keeps two boolean block-state flags, one per core item, and derives the light level, hint text
 * and ambient particle count from them. useItemOn sets a flag when its matching item is offered
 * and the flag is still clear, consuming one item on the server only. When both flags would end up
 * set, the state returns to the default instead and summonSifter looks up the entity type by id,
 * positions it, marks it persistent with a home at the Altar, and adds it with a sound and a
 * particle burst.
 */
package com.renradex.block;

import com.renradex.registry.ModItems;
import com.renradex.registry.ModParticles;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * The Sift Altar: the ritual anchor the Sifter is bound to. Its lamp glows
 * dimly while dormant and brightens with each seated stabilizer (light levels
 * 3, 8 and 13). Offering an item to it seats the matching core; seating both
 * resets the Altar and summons the Sifter overhead.
 */
public class AltarBlock extends Block {
    /**
     * Both properties are read by lightLevel, useItemOn, useWithoutItem and animateTick, and are
     * registered in createBlockStateDefinition.
     */
    public static final BooleanProperty SENTINEL_CORE = BooleanProperty.create("sentinel_core");
    public static final BooleanProperty AURORA_HEART = BooleanProperty.create("aurora_heart");

    public AltarBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // setValue only works for properties that createBlockStateDefinition has added, so both
        // flags must stay registered there.
        registerDefaultState(stateDefinition.any()
                .setValue(SENTINEL_CORE, false)
                .setValue(AURORA_HEART, false));
    }

    /** Dormant = 3; each seated stabilizer adds 5. */
    public static int lightLevel(BlockState state) {
        return 3 + (state.getValue(SENTINEL_CORE) ? 5 : 0) + (state.getValue(AURORA_HEART) ? 5 : 0);
    }

    @Override
    protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
                                          Player player, InteractionHand hand, BlockHitResult hit) {
        // Stays null when the held item is neither core, or when the matching flag is already set,
        // so a duplicate core is not taken.
        BlockState newState = null;
        if (stack.is(ModItems.SENTINEL_CORE.get()) && !state.getValue(SENTINEL_CORE)) {
            newState = state.setValue(SENTINEL_CORE, true);
        } else if (stack.is(ModItems.AURORA_HEART.get()) && !state.getValue(AURORA_HEART)) {
            newState = state.setValue(AURORA_HEART, true);
        }
        if (newState == null) {
            // This result hands the click to useWithoutItem, so a wrong item or an already seated
            // core still shows the hint.
            return InteractionResult.TRY_WITH_EMPTY_HAND;
        }

        // The client only reports success; the server changes the state, which block updates then
        // send to clients.
        if (!level.isClientSide()) {
            // ItemStack.consume does not shrink the stack for a player with infinite materials,
            // such as in creative mode.
            stack.consume(1, player);
            level.playSound(null, pos, SoundEvents.END_PORTAL_FRAME_FILL, SoundSource.BLOCKS, 1.0F, 0.8F);
            // Checks the state after this item is seated. For example, with Sentinel already
            // seated, offering an Aurora Heart gives both flags true and takes this branch, so the
            // both-set state is never stored.
            if (newState.getValue(SENTINEL_CORE) && newState.getValue(AURORA_HEART)) {
                // Both seated: reset the Altar and summon the Sifter.
                level.setBlock(pos, defaultBlockState(), Block.UPDATE_ALL);
                // The cast depends on being inside the server-side branch above.
                summonSifter((ServerLevel) level, pos, player);
            } else {
                level.setBlock(pos, newState, Block.UPDATE_ALL);
            }
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos,
                                               Player player, BlockHitResult hit) {
        if (!level.isClientSide()) {
            // Counts the clear flags, from 0 to 2. With only the Sentinel Core seated it is 1, and
            // that number is passed as the translation argument.
            int missing = (state.getValue(SENTINEL_CORE) ? 0 : 1)
                    + (state.getValue(AURORA_HEART) ? 0 : 1);
            player.sendOverlayMessage(Component.translatable(
                    "block.renradex.sift_altar.hint", missing));
        }
        return InteractionResult.SUCCESS;
    }

    private static void summonSifter(ServerLevel level, BlockPos pos, Player player) {
        // The type is resolved by id at call time; if no such entry is registered, the method
        // returns with no entity, sound or particles.
        EntityType<?> type = BuiltInRegistries.ENTITY_TYPE
                .getOptional(Identifier.parse("renradex:the_sifter")).orElse(null);
        if (type == null) {
            return;
        }
        // create can return null, so that case ends the summon quietly too.
        Entity sifter = type.create(level, EntitySpawnReason.TRIGGERED);
        if (sifter == null) {
            return;
        }
        // Spawn three blocks above the Altar, facing the player.
        sifter.snapTo(pos.getX() + 0.5, pos.getY() + 3, pos.getZ() + 0.5,
                player.getYRot() + 180.0F, 0.0F);
        if (sifter instanceof Mob mob) {
            // Never despawns, and stays bound near the Altar.
            mob.setPersistenceRequired();
            mob.setHomeTo(pos, 32);
        }
        // The entity joins the world only after its position, persistence and home have been set.
        level.addFreshEntity(sifter);
        level.playSound(null, pos, SoundEvents.WITHER_SPAWN, SoundSource.HOSTILE, 2.0F, 0.6F);
        // One server-side burst of 120 motes, centred two blocks above the Altar, spread 1.5, 2.0
        // and 1.5 blocks on x, y and z, with speed 0.1.
        level.sendParticles(ModParticles.VOID_MOTE_TYPE,
                pos.getX() + 0.5, pos.getY() + 2, pos.getZ() + 0.5,
                120, 1.5, 2.0, 1.5, 0.1);
    }

    @Override
    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // Void motes rise from the lamp; more of them once it has woken.
        int count = 1 + (state.getValue(SENTINEL_CORE) ? 2 : 0)
                + (state.getValue(AURORA_HEART) ? 2 : 0);
        for (int i = 0; i < count; i++) {
            level.addParticle(ModParticles.VOID_MOTE_TYPE,
                    pos.getX() + random.nextDouble(), pos.getY() + 1.1, pos.getZ() + random.nextDouble(),
                    0.0, 0.05, 0.0);
        }
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(SENTINEL_CORE, AURORA_HEART);
    }
}

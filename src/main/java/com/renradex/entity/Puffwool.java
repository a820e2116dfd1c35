/*
 * A breedable animal with a synced wool colour and a synced sheared flag. Both are picked or
 * changed on the server and saved with the entity. Shears on an unsheared adult set the flag and
 * drop that colour's wool. An extra goal lets a sheared one graze a tagged block, which clears the
 * flag again. The colour sets the wool block that drops.
 */
package com.renradex.entity;

import com.renradex.registry.ModBlocks;
import com.renradex.registry.ModTags;

import java.util.EnumSet;
import java.util.Locale;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/**
 * The Puffwool, a sheep-like creature in three wool colours. Shears take one to three of its
 * wool blocks; a sheared one grows its wool back by grazing a {@code #renradex:grazable} block.
 */
public class Puffwool extends SiftAnimal {

    /** The wool colours; the ordinal is synced and saved. */
    public enum Variant {
        /**
         * Each colour holds a supplier rather than the block itself, so the registered block is
         * fetched only when wool drops.
         */
        MINT(ModBlocks.MINT_PUFFWOOL), ROSE(ModBlocks.ROSE_PUFFWOOL), LILAC(ModBlocks.LILAC_PUFFWOOL);

        private final Supplier<Block> wool;

        Variant(Supplier<Block> wool) {
            this.wool = wool;
        }

        public static Variant byId(int id) {
            // Any id outside the range falls back to MINT; for example, a saved 7 or -1 loads as
            // MINT rather than throwing.
            return id >= 0 && id < values().length ? values()[id] : MINT;
        }

        public String id() {
            // Lower case in the root locale gives "mint", "rose" and "lilac" whatever the system
            // language.
            return name().toLowerCase(Locale.ROOT);
        }
    }

    /**
     * Synced to clients so renderers can read the colour and the sheared state. The two values are
     * kept as an int and a boolean.
     */
    private static final EntityDataAccessor<Integer> DATA_VARIANT =
        SynchedEntityData.defineId(Puffwool.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Boolean> DATA_SHEARED =
        SynchedEntityData.defineId(Puffwool.class, EntityDataSerializers.BOOLEAN);

    public Puffwool(EntityType<? extends Puffwool> type, Level level) {
        super(type, level, ModTags.Items.PUFFWOOL_FOOD);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
            .add(Attributes.MAX_HEALTH, 8.0)
            .add(Attributes.MOVEMENT_SPEED, 0.23);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // Each new Puffwool rolls one of the three colours here. A loaded one then has it replaced
        // from its save data.
        builder.define(DATA_VARIANT, random.nextInt(Variant.values().length));
        builder.define(DATA_SHEARED, false);
    }

    @Override
    protected void registerGoals() {
        super.registerGoals();
        // Priority 4 places grazing after tempting (3) and before random strolling (5) in the
        // parent's goals.
        goalSelector.addGoal(4, new GrazeGoal());
    }

    public Variant getVariant() {
        return Variant.byId(entityData.get(DATA_VARIANT));
    }

    public boolean isSheared() {
        return entityData.get(DATA_SHEARED);
    }

    @Override
    protected InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Sheared animals and babies fall through to the parent, so shears do nothing to them and
        // food still works.
        if (!stack.is(Items.SHEARS) || isSheared() || isBaby()) {
            return super.mobInteract(player, hand);
        }
        // The state change, drop and tool wear happen only on the server. The client still returns
        // SUCCESS so the hand swings.
        if (level() instanceof ServerLevel level) {
            entityData.set(DATA_SHEARED, true);
            // Between 1 and 3 blocks of its colour's wool drop where it stands.
            drop(level, new ItemStack(getVariant().wool.get(), 1 + random.nextInt(3)));
            // The shears lose one point of durability and break if they run out.
            stack.hurtAndBreak(1, player, hand);
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        // The ordinal is saved, so reordering the enum constants would change the colour of saved
        // Puffwools.
        output.putInt("Variant", getVariant().ordinal());
        output.putBoolean("Sheared", isSheared());
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        // Missing keys default to colour 0 (MINT) and not sheared.
        entityData.set(DATA_VARIANT, input.getIntOr("Variant", 0));
        entityData.set(DATA_SHEARED, input.getBooleanOr("Sheared", false));
    }

    /** A sheared Puffwool now and then stops for two seconds to graze; eating the block regrows its wool. */
    private final class GrazeGoal extends Goal {

        /**
         * Ticks left in the current grazing stop.
         */
        private int time;

        GrazeGoal() {
            // Claiming movement, looking and jumping keeps strolling and looking goals from
            // running while it grazes.
            setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK, Flag.JUMP));
        }

        /** The grazable block at its feet (plants) or under it (turf), or null. */
        private BlockPos grazable() {
            BlockPos pos = blockPosition();
            // The block it stands in (a plant) is checked before the block below it (turf), so a
            // plant on turf is eaten first.
            return level().getBlockState(pos).is(ModTags.Blocks.GRAZABLE) ? pos
                : level().getBlockState(pos.below()).is(ModTags.Blocks.GRAZABLE) ? pos.below() : null;
        }

        @Override
        public boolean canUse() {
            // The cheap sheared check runs first. It then has a 1 in 500 chance each time the goal
            // is checked, and only if a grazable block is there.
            return isSheared() && random.nextInt(500) == 0 && grazable() != null;
        }

        @Override
        public boolean canContinueToUse() {
            // It ends as soon as the countdown reaches zero, whether or not anything was eaten.
            return time > 0;
        }

        @Override
        public void start() {
            // 40 ticks is two seconds, and the navigation stop makes it stand still for them.
            time = 40;
            getNavigation().stop();
        }

        @Override
        public void tick() {
            BlockPos pos = grazable();
            // The block is looked up again every tick, and the countdown runs first. From 40, the
            // eating happens on the 40th tick. If the block is gone by then, nothing is eaten and
            // the wool stays shorn.
            if (--time > 0 || pos == null) {
                return;
            }
            // Plants are eaten away; turf is grazed down to Sift Dirt.
            if (pos.equals(blockPosition())) {
                // A block in its own position is a plant, removed with no drops.
                level().destroyBlock(pos, false);
            } else {
                // Turf below is swapped for Sift Dirt and the change is sent to clients.
                level().setBlock(pos, ModBlocks.SIFT_DIRT.get().defaultBlockState(), Block.UPDATE_CLIENTS);
            }
            // Clearing the flag regrows the wool, which also stops canUse from choosing this goal
            // again.
            entityData.set(DATA_SHEARED, false);
        }
    }
}

/*
 * The shared base for the breedable animals. Each subclass passes in its food tag, and that tag
 * drives tempting, feeding and breeding through isFood. Offspring are new entities of the parent's
 * own type. The drop and fill helpers let subclasses give out their produce. A GeckoLib controller
 * switches between walk and idle loops while it moves or stands.
 */
package com.renradex.entity;

import com.geckolib.animatable.GeoEntity;
import com.geckolib.animatable.instance.AnimatableInstanceCache;
import com.geckolib.animatable.manager.AnimatableManager;
import com.geckolib.animation.AnimationController;
import com.geckolib.animation.RawAnimation;
import com.geckolib.util.GeckoLibUtil;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * The base of the Sift's breeding animals: they panic when hurt, breed on and follow their food
 * tag, wander and look about, and animate "walk" while moving, else "idle".
 */
public abstract class SiftAnimal extends Animal implements GeoEntity {

    /**
     * These loop names must exist in every subclass's animation file, since one controller serves
     * them all.
     */
    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("idle");
    private static final RawAnimation WALK = RawAnimation.begin().thenLoop("walk");
    /**
     * One cache per entity, returned through getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Set once by each subclass constructor and read by isFood.
     */
    private final TagKey<Item> food;

    protected SiftAnimal(EntityType<? extends SiftAnimal> type, Level level, TagKey<Item> food) {
        super(type, level);
        this.food = food;
    }

    @Override
    protected void registerGoals() {
        // Lower numbers win. Floating keeps it from drowning, then panic, breeding and tempting
        // take over from idle strolling and looking.
        goalSelector.addGoal(0, new FloatGoal(this));
        goalSelector.addGoal(1, new PanicGoal(this, 1.4));
        goalSelector.addGoal(2, new BreedGoal(this, 1.0));
        // Passing false means a player who moves quickly while holding food does not scare it off.
        goalSelector.addGoal(3, new TemptGoal(this, 1.1, this::isFood, false));
        goalSelector.addGoal(5, new RandomStrollGoal(this, 1.0));
        goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
        goalSelector.addGoal(7, new RandomLookAroundGoal(this));
    }

    @Override
    public boolean isFood(ItemStack stack) {
        // Everything food-related (tempting, feeding, breeding) hangs on this tag test.
        return stack.is(food);
    }

    @Override
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob partner) {
        // The baby is created from the parent's own type, so each subclass breeds true without
        // overriding this.
        return (AgeableMob) getType().create(level, EntitySpawnReason.BREEDING);
    }

    /** Drops a stack where the animal stands (an egg, a shed tail, wool). */
    protected void drop(ServerLevel level, ItemStack stack) {
        // Spawns at mid-height of the animal, where an egg or wool appears to fall from.
        ItemEntity item = new ItemEntity(level, getX(), getY(0.5), getZ(), stack);
        // The standard pickup delay stops the item from being grabbed on the very tick it appears.
        item.setDefaultPickUpDelay();
        level.addFreshEntity(item);
    }

    /** Swaps one of the held items (a bucket) for the filled result, as filling a bucket does. */
    static void fill(Player player, InteractionHand hand, ItemStack result) {
        ItemStack held = player.getItemInHand(hand);
        // One item is used up first, so a single bucket leaves the hand empty.
        held.consume(1, player);
        if (held.isEmpty()) {
            // For example, a lone bucket is swapped in place for the filled one. With 16 buckets,
            // 15 stay in the hand and the result goes to the inventory, or is dropped at the
            // player if the inventory is full.
            player.setItemInHand(hand, result);
        } else if (!player.getInventory().add(result)) {
            player.drop(result, false);
        }
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // A 4-tick blend between the walk and idle loops, checked on each animation update.
        controllers.add(new AnimationController<>("main", 4, test -> test.setAndContinue(test.isMoving() ? WALK : IDLE)));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return geoCache;
    }
}

// Stand-in for Minecraft's net.minecraft.world.entity.animal.Animal: a breedable creature: fed its food it falls in
// love, and two adults in love make a baby.
package net.minecraft.world.entity.animal;

import org.jspecify.annotations.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public abstract class Animal extends AgeableMob {
    private int inLove;
    private @Nullable Player loveCause;

    protected Animal(EntityType<? extends Animal> type, Level level) {
        super(type, level);
    }

    /** Whether the stack is this animal's food (what makes it breed). */
    public abstract boolean isFood(ItemStack stack);

    /** Spawns on valid ground, like other mobs. */
    public static boolean checkAnimalSpawnRules(EntityType<? extends Animal> type, LevelAccessor level, EntitySpawnReason reason, BlockPos pos, RandomSource random) {
        return Mob.checkMobSpawnRules(type, level, reason, pos, random);
    }

    @Override
    public void aiStep() {
        super.aiStep();
        if (getAge() != 0) inLove = 0;
        if (inLove > 0) --inLove;
    }

    /** Feeding: an adult that may breed falls in love; a baby grows up a little. */
    @Override
    protected InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (isFood(stack)) {
            if (getAge() == 0 && canFallInLove()) {
                usePlayerItem(player, hand, stack);
                setInLove(player);
                return InteractionResult.SUCCESS;
            }
            if (isBaby()) {
                usePlayerItem(player, hand, stack);
                ageUp((int) (-getAge() / 20 * 0.1F));
                return InteractionResult.SUCCESS;
            }
        }
        return super.mobInteract(player, hand);
    }

    protected void usePlayerItem(Player player, InteractionHand hand, ItemStack stack) {
        if (!player.hasInfiniteMaterials()) stack.shrink(1);
    }

    public boolean canFallInLove() {
        return inLove <= 0;
    }

    public void setInLove(@Nullable Player player) {
        inLove = 600;
        loveCause = player;
    }

    public boolean isInLove() {
        return inLove > 0;
    }

    public int getInLoveTime() {
        return inLove;
    }

    public void resetLove() {
        inLove = 0;
    }

    public @Nullable Player getLoveCause() {
        return loveCause;
    }

    @Override
    public boolean canBreed() {
        return getAge() == 0;
    }

    public boolean canMate(Animal other) {
        return other != this && other.getClass() == getClass() && isInLove() && other.isInLove();
    }

    /** Makes the pair's baby beside this parent; both parents wait five minutes before breeding again. */
    public void spawnChildFromBreeding(ServerLevel level, Animal partner) {
        AgeableMob child = getBreedOffspring(level, partner);
        if (child == null) return;
        child.setBaby(true);
        child.snapTo(getX(), getY(), getZ(), 0.0F, 0.0F);
        setAge(6000);
        partner.setAge(6000);
        resetLove();
        partner.resetLove();
        level.addFreshEntity(child);
    }

    @Override
    public boolean removeWhenFarAway(double distanceToClosestPlayerSqr) {
        return false;
    }

    @Override
    public int getAmbientSoundInterval() {
        return 120;
    }
}

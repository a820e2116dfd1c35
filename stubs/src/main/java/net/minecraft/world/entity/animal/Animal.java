// Stand-in for Minecraft's net.minecraft.world.entity.animal.Animal: a creature that breeds when fed its food.
package net.minecraft.world.entity.animal;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;

public abstract class Animal extends AgeableMob {
    private int inLove;

    protected Animal(EntityType<? extends Animal> type, Level level) { super(type, level); }

    public abstract boolean isFood(ItemStack stack);

    public static boolean checkAnimalSpawnRules(EntityType<? extends Animal> type, LevelAccessor level, EntitySpawnReason reason, BlockPos pos, RandomSource random) {
        return level.getBlockState(pos.below()).is(BlockTags.ANIMALS_SPAWNABLE_ON) && checkMobSpawnRules(type, level, reason, pos, random);
    }

    @Override
    public void aiStep() {
        super.aiStep();
        inLove = getAge() != 0 ? 0 : Math.max(0, inLove - 1);
    }

    @Override
    protected InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (!isFood(stack) || !isBaby() && (getAge() != 0 || inLove > 0)) return super.mobInteract(player, hand);
        if (!player.hasInfiniteMaterials()) stack.shrink(1);
        if (isBaby()) setAge(getAge() - getAge() / 10);
        else setInLove(player);
        return InteractionResult.SUCCESS;
    }

    /**
     * The player is ignored here, while Minecraft records them as the cause of the love.
     */
    public void setInLove(Player player) { inLove = 600; }
    public boolean isInLove() { return inLove > 0; }
    public boolean canMate(Animal other) { return other != this && other.getClass() == getClass() && isInLove() && other.isInLove(); }

    public void spawnChildFromBreeding(ServerLevel level, Animal partner) {
        AgeableMob child = getBreedOffspring(level, partner);
        if (child == null) return;
        child.setBaby(true);
        child.snapTo(getX(), getY(), getZ(), 0.0F, 0.0F);
        setAge(6000);
        partner.setAge(6000);
        // Unlike Minecraft, no experience orbs drop and no breeding statistic is awarded.
        level.addFreshEntity(child);
    }
}

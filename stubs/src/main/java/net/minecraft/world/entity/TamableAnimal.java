// Stand-in for Minecraft's net.minecraft.world.entity.TamableAnimal: an animal a player can tame and own.
package net.minecraft.world.entity;

import java.util.UUID;

import org.jspecify.annotations.Nullable;

import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends Animal {
    private boolean tame;
    private @Nullable UUID owner;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
    }

    public boolean isTame() {
        return tame;
    }

    public void setTame(boolean tame) {
        this.tame = tame;
    }

    public void tame(Player player) {
        tame = true;
        owner = player.getUUID();
    }

    public @Nullable LivingEntity getOwner() {
        if (owner == null) return null;
        for (Player player : level().players()) {
            if (player.getUUID().equals(owner)) return player;
        }
        return null;
    }

    public boolean isOwnedBy(LivingEntity entity) {
        return owner != null && owner.equals(entity.getUUID());
    }
}

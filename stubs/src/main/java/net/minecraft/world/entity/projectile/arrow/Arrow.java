// Stand-in for Minecraft's net.minecraft.world.entity.projectile.arrow.Arrow: the plain arrow a bow shoots.
package net.minecraft.world.entity.projectile.arrow;

import org.jspecify.annotations.Nullable;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Arrow extends AbstractArrow {
    public Arrow(EntityType<? extends Arrow> type, Level level) {
        super(type, level);
    }

    public Arrow(Level level, LivingEntity owner, ItemStack pickup, @Nullable ItemStack weapon) {
        super(EntityType.ARROW, owner, level, pickup, weapon);
    }
}

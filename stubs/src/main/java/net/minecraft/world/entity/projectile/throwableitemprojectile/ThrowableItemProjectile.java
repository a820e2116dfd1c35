// Stand-in for Minecraft's net.minecraft.world.entity.projectile.throwableitemprojectile.ThrowableItemProjectile:
// a thrown projectile that carries (and is drawn as) an item.
package net.minecraft.world.entity.projectile.throwableitemprojectile;

import org.jspecify.annotations.Nullable;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class ThrowableItemProjectile extends ThrowableProjectile implements ItemSupplier {
    private @Nullable ItemStack item;

    protected ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) {
        super(type, level);
    }

    /** Thrown by {@code owner}: starts just below its eyes. */
    protected ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, LivingEntity owner, Level level,
                                      ItemStack item) {
        this(type, owner.getX(), owner.getEyeY() - 0.1, owner.getZ(), level, item);
        setOwner(owner);
    }

    protected ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, double x, double y, double z,
                                      Level level, ItemStack item) {
        super(type, x, y, z, level);
        setItem(item);
    }

    public void setItem(ItemStack item) {
        this.item = item.copy();
    }

    protected abstract Item getDefaultItem();

    @Override
    public ItemStack getItem() {
        if (item == null || item.isEmpty()) item = new ItemStack(getDefaultItem());
        return item;
    }
}

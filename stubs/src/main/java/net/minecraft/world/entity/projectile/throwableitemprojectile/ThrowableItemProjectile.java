// Stand-in for Minecraft's net.minecraft.world.entity.projectile.throwableitemprojectile.ThrowableItemProjectile: a thrown item.
package net.minecraft.world.entity.projectile.throwableitemprojectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public abstract class ThrowableItemProjectile extends ThrowableProjectile implements ItemSupplier {
    private ItemStack item = ItemStack.EMPTY;

    protected ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) { super(type, level); }

    protected ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, LivingEntity owner, Level level, ItemStack item) {
        this(type, owner.getX(), owner.getEyeY() - 0.1, owner.getZ(), level, item);
        setOwner(owner);
    }

    protected ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, double x, double y, double z, Level level, ItemStack item) {
        this(type, level);
        setPos(x, y, z);
        setItem(item);
    }

    /**
     * Copies the whole count into a plain field; Minecraft stores a one-item copy in synced entity
     * data.
     */
    public void setItem(ItemStack item) { this.item = item.copy(); }
    protected abstract Item getDefaultItem();
    @Override public ItemStack getItem() { return item.isEmpty() ? new ItemStack(getDefaultItem()) : item; }
}

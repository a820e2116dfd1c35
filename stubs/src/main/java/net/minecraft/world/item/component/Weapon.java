// Stand-in for Minecraft's net.minecraft.world.item.component.Weapon: the wear a weapon takes per hit.
package net.minecraft.world.item.component;

public record Weapon(int itemDamagePerAttack, float disableBlockingForSeconds) {
    public Weapon(int itemDamagePerAttack) {
        this(itemDamagePerAttack, 0.0F);
    }
}

// Stand-in for Minecraft's net.minecraft.world.item.equipment.Equippable: where an item is worn.
package net.minecraft.world.item.equipment;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.*;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public record Equippable(EquipmentSlot slot, Holder<SoundEvent> equipSound) {
    public static Builder builder(EquipmentSlot slot) { return new Builder(slot); }

    public InteractionResult swapWithEquipmentSlot(ItemStack held, Player player) {
        ItemStack worn = player.getItemBySlot(slot);
        // No Curse of Binding check, unlike vanilla, which refuses to swap off a worn item that
        // prevents armor change unless the player is in creative.
        if (ItemStack.isSameItemSameComponents(held, worn)) return InteractionResult.FAIL;
        player.setItemSlot(slot, held.split(1));
        if (!player.getInventory().add(worn)) player.drop(worn, false);
        if (equipSound != null) player.level().playSound(null, player.blockPosition(), equipSound.value(), SoundSource.PLAYERS, 1.0F, 1.0F);
        return InteractionResult.SUCCESS;
    }

    /** The look (asset) and wear-on-hurt settings only matter to rendering and are not kept. */
    public static final class Builder {
        private final EquipmentSlot slot;
        private Holder<SoundEvent> sound;
        Builder(EquipmentSlot slot) { this.slot = slot; }
        public Builder setEquipSound(Holder<SoundEvent> s) { sound = s; return this; }
        public Builder setAsset(ResourceKey<EquipmentAsset> asset) { return this; }
        public Builder setDamageOnHurt(boolean value) { return this; }
        public Equippable build() { return new Equippable(slot, sound); }
    }
}

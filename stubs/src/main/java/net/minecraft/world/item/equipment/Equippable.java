// Stand-in for Minecraft's net.minecraft.world.item.equipment.Equippable: where an item is worn and how putting
// it on sounds and looks.
package net.minecraft.world.item.equipment;

import java.util.Optional;

import org.jspecify.annotations.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public record Equippable(EquipmentSlot slot, @Nullable Holder<SoundEvent> equipSound,
                         Optional<ResourceKey<EquipmentAsset>> assetId, boolean damageOnHurt, boolean swappable) {
    public static Builder builder(EquipmentSlot slot) {
        return new Builder(slot);
    }

    /** Puts the held stack on, handing back what was worn there. */
    public InteractionResult swapWithEquipmentSlot(ItemStack held, Player player) {
        if (!swappable) return InteractionResult.PASS;
        ItemStack worn = player.getItemBySlot(slot);
        if (ItemStack.isSameItemSameComponents(held, worn)) return InteractionResult.FAIL;
        player.setItemSlot(slot, held.copyWithCount(1));
        held.shrink(1);
        if (!worn.isEmpty() && !player.getInventory().add(worn)) player.drop(worn, false);
        if (equipSound != null && !player.level().isClientSide()) {
            player.level().playSound(null, player.blockPosition(), equipSound.value(), SoundSource.PLAYERS, 1.0F, 1.0F);
        }
        return InteractionResult.SUCCESS;
    }

    public static final class Builder {
        private final EquipmentSlot slot;
        private @Nullable Holder<SoundEvent> equipSound;
        private Optional<ResourceKey<EquipmentAsset>> assetId = Optional.empty();
        private boolean damageOnHurt = true;
        private boolean swappable = true;

        Builder(EquipmentSlot slot) {
            this.slot = slot;
        }

        public Builder setEquipSound(Holder<SoundEvent> sound) {
            equipSound = sound;
            return this;
        }

        public Builder setAsset(ResourceKey<EquipmentAsset> asset) {
            assetId = Optional.of(asset);
            return this;
        }

        public Builder setDamageOnHurt(boolean value) {
            damageOnHurt = value;
            return this;
        }

        public Builder setSwappable(boolean value) {
            swappable = value;
            return this;
        }

        public Equippable build() {
            return new Equippable(slot, equipSound, assetId, damageOnHurt, swappable);
        }
    }
}

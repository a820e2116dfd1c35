// Stand-in for Minecraft's net.minecraft.world.item.component.ItemAttributeModifiers: the attribute modifiers an
// item gives its wearer or holder while it is in a given slot.
package net.minecraft.world.item.component;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;

public record ItemAttributeModifiers(List<Entry> modifiers) {
    public static final ItemAttributeModifiers EMPTY = new ItemAttributeModifiers(List.of());
    public static final Identifier BASE_ATTACK_DAMAGE_ID = Identifier.withDefaultNamespace("base_attack_damage");
    public static final Identifier BASE_ATTACK_SPEED_ID = Identifier.withDefaultNamespace("base_attack_speed");

    public record Entry(Holder<Attribute> attribute, AttributeModifier modifier, EquipmentSlot slot) {}

    /** A weapon's modifiers: damage and speed added while held in the main hand. */
    public static ItemAttributeModifiers mainHandAttack(float attackDamage, float attackSpeed) {
        return new ItemAttributeModifiers(List.of(
                new Entry(Attributes.ATTACK_DAMAGE, new AttributeModifier(BASE_ATTACK_DAMAGE_ID, attackDamage,
                        AttributeModifier.Operation.ADD_VALUE), EquipmentSlot.MAINHAND),
                new Entry(Attributes.ATTACK_SPEED, new AttributeModifier(BASE_ATTACK_SPEED_ID, attackSpeed,
                        AttributeModifier.Operation.ADD_VALUE), EquipmentSlot.MAINHAND)));
    }

    /** An armor piece's modifiers: armor, toughness and knockback resistance while worn in its slot. */
    public static ItemAttributeModifiers armor(ArmorMaterial material, ArmorType type) {
        Identifier id = Identifier.withDefaultNamespace("armor." + type.getName());
        List<Entry> entries = new ArrayList<>();
        entries.add(new Entry(Attributes.ARMOR, new AttributeModifier(id, material.defense().getOrDefault(type, 0),
                AttributeModifier.Operation.ADD_VALUE), type.getSlot()));
        entries.add(new Entry(Attributes.ARMOR_TOUGHNESS, new AttributeModifier(id, material.toughness(),
                AttributeModifier.Operation.ADD_VALUE), type.getSlot()));
        if (material.knockbackResistance() > 0.0F) {
            entries.add(new Entry(Attributes.KNOCKBACK_RESISTANCE, new AttributeModifier(id, material.knockbackResistance(),
                    AttributeModifier.Operation.ADD_VALUE), type.getSlot()));
        }
        return new ItemAttributeModifiers(List.copyOf(entries));
    }

    /** Hands each modifier that applies in {@code slot} to {@code action}. */
    public void forEach(EquipmentSlot slot, BiConsumer<Holder<Attribute>, AttributeModifier> action) {
        for (Entry entry : modifiers) {
            if (entry.slot == slot) action.accept(entry.attribute, entry.modifier);
        }
    }
}

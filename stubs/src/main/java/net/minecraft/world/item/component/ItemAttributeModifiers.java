// Stand-in for Minecraft's net.minecraft.world.item.component.ItemAttributeModifiers: modifiers by slot.
package net.minecraft.world.item.component;

import java.util.List;
import java.util.function.BiConsumer;
import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.*;

public record ItemAttributeModifiers(List<Entry> modifiers) {
    public static final ItemAttributeModifiers EMPTY = new ItemAttributeModifiers(List.of());

    public void forEach(EquipmentSlot slot, BiConsumer<Holder<Attribute>, AttributeModifier> action) {
        // Entries match the exact slot, unlike vanilla, whose entries name a slot group such as
        // any hand or any armor slot.
        for (Entry e : modifiers) if (e.slot == slot) action.accept(e.attribute, e.modifier);
    }

    public record Entry(Holder<Attribute> attribute, AttributeModifier modifier, EquipmentSlot slot) {
        public Entry(Holder<Attribute> attribute, String id, double amount, EquipmentSlot slot) {
            this(attribute, new AttributeModifier(Identifier.withDefaultNamespace(id), amount, AttributeModifier.Operation.ADD_VALUE), slot);
        }
    }
}

package com.renradex.item;

import java.util.List;
import java.util.function.Function;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SmithingTemplateItem;

/**
 * Prismium upgrade smithing templates: list every armor and tool slot as a
 * valid base, using vanilla's slot icons.
 */
public final class PrismiumUpgradeTemplate {

    private PrismiumUpgradeTemplate() {}

    private static Identifier slot(String name) {
        // Vanilla sprites, for example "container/slot/helmet".
        return Identifier.withDefaultNamespace("container/slot/" + name);
    }

    /** The prismium upgrade template, taking an ingot as the addition. */
    public static SmithingTemplateItem create(Item.Properties props) {
        return of("prismium_upgrade", "ingot").apply(props);
    }

    /** Generic upgrade template for {@code upgradeName} × {@code addition}. */
    public static Function<Item.Properties, SmithingTemplateItem> of(
            String upgradeName, String addition) {
        return props -> {
            // For example, item.renradex.smithing_template.prismium_upgrade.applies_to.
            Function<String, MutableComponent> tr = key ->
                    Component.translatable("item.renradex.smithing_template." + upgradeName + "." + key);
            // Base-slot icons are shown in list order, alternating armor and tools. The addition
            // slot shows one icon named by addition.
            return new SmithingTemplateItem(
                    tr.apply("applies_to").withStyle(ChatFormatting.BLUE),
                    tr.apply("ingredients").withStyle(ChatFormatting.BLUE),
                    tr.apply("base_slot_description"),
                    tr.apply("additions_slot_description"),
                    List.of(slot("helmet"), slot("sword"), slot("chestplate"),
                            slot("pickaxe"), slot("leggings"), slot("axe"),
                            slot("boots"), slot("hoe"), slot("shovel"), slot("spear")),
                    List.of(slot(addition)),
                    props);
        };
    }
}

/*
 * Adds lines to tooltips of items in the renradex namespace, inserting them directly below the
 * first line in order. It first adds up to six gray italic lore lines from keys .desc, .desc2 …
 * .desc6, stopping at the first missing translation. Then, for convergence or kaleidite armor
 * pieces that ConvergenceGear.isGear accepts, it adds a set title and up to ten numbered bonus
 * lines. These are coloured by whether the local player wears the matching full set. register must
 * run once so that onTooltip receives the tooltip event.
 */
package com.renradex.client;

import com.renradex.item.ConvergenceGear;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

public final class TooltipHandler {

    private TooltipHandler() {}

    public static void register() {
        ItemTooltipEvent.BUS.addListener(TooltipHandler::onTooltip);
    }

    private static void onTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        Identifier id = BuiltInRegistries.ITEM.getKey(stack.getItem());
        if (!"renradex".equals(id.getNamespace())) {
            return;
        }
        List<Component> tip = event.getToolTip();
        // at is the next insert index. Starting at 1 keeps the name line first, and the Math.min
        // calls clamp the index so a short list receives appends instead of throwing.
        int at = 1;

        // Free-form lore: consecutive .desc lines, gray italic
        for (int i = 1; i <= 6; i++) {
            // Only the first key has no numeric suffix. For example, path "x" looks up
            // item.renradex.x.desc, then .desc2, .desc3, and so on.
            String key = "item.renradex." + id.getPath() + ".desc" + (i == 1 ? "" : i);
            if (!Language.getInstance().has(key)) {
                break;
            }
            tip.add(Math.min(at++, tip.size()),
                    Component.translatable(key).withStyle(ChatFormatting.GRAY, ChatFormatting.ITALIC));
        }

        // Set bonus lines for armor pieces, numbered .1–.10
        boolean armor = ConvergenceGear.isGear(stack)
                && id.getPath().matches("(convergence|kaleidite)_(helmet|chestplate|leggings|boots)");
        if (!armor) {
            return;
        }
        boolean kaleidite = id.getPath().startsWith("kaleidite");
        String set = kaleidite ? "kaleidite_set" : "convergence_set";
        LocalPlayer player = Minecraft.getInstance().player;
        // With no local player, for example before a world is loaded, the set counts as inactive.
        boolean active = player != null
                && (kaleidite ? ConvergenceGear.hasKaleiditeSet(player) : ConvergenceGear.hasFullSet(player));
        // This colour applies to the bonus lines only; the title picks gold or gray on its own.
        ChatFormatting colour = active ? ChatFormatting.LIGHT_PURPLE : ChatFormatting.DARK_GRAY;

        tip.add(Math.min(at++, tip.size()),
                Component.translatable("item.renradex." + set + ".title")
                        .withStyle(active ? ChatFormatting.GOLD : ChatFormatting.GRAY));
        for (int i = 1; i <= 10; i++) {
            String key = "item.renradex." + set + "." + i;
            if (!Language.getInstance().has(key)) {
                break;
            }
            // The leading space indents each bonus line beneath the set title.
            tip.add(Math.min(at++, tip.size()),
                    Component.literal(" ").append(Component.translatable(key)).withStyle(colour));
        }
    }
}

// Stand-in for Minecraft Forge's net.minecraftforge.event.entity.player.ItemTooltipEvent: an item's tooltip lines.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.bus.EventBus;

public record ItemTooltipEvent(ItemStack getItemStack, java.util.List<net.minecraft.network.chat.Component> getToolTip) {
    public static final EventBus<ItemTooltipEvent> BUS = new EventBus<>();
}

// Stand-in for Minecraft Forge's net.minecraftforge.event.entity.player.ItemTooltipEvent: an item's tooltip lines,
// posted on the client when they are built; listeners may change the list.
package net.minecraftforge.event.entity.player;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.bus.EventBus;

public final class ItemTooltipEvent {
    public static final EventBus<ItemTooltipEvent> BUS = EventBus.create(ItemTooltipEvent.class);
    private final ItemStack itemStack;
    private final List<Component> toolTip;

    public ItemTooltipEvent(ItemStack itemStack, List<Component> toolTip) {
        this.itemStack = itemStack;
        this.toolTip = toolTip;
    }

    public ItemStack getItemStack() {
        return itemStack;
    }

    public List<Component> getToolTip() {
        return toolTip;
    }
}

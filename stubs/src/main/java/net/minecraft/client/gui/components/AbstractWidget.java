// Stand-in for Minecraft's net.minecraft.client.gui.components.AbstractWidget: a GUI element with a label.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements GuiEventListener {
    private final Component message;

    protected AbstractWidget(Component message) { this.message = message; }
    public Component getMessage() { return message; }
}

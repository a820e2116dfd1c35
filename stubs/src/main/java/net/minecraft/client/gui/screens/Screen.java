// Stand-in for Minecraft's net.minecraft.client.gui.screens.Screen: a full screen GUI and its widgets.
package net.minecraft.client.gui.screens;

import java.util.*;

import net.minecraft.client.gui.components.events.GuiEventListener;

public abstract class Screen {
    protected final List<GuiEventListener> children = new ArrayList<>();

    public List<GuiEventListener> children() { return children; }
}

// Stand-in for Minecraft's net.minecraft.client.gui.components.AbstractButton: a widget that is pressed.
package net.minecraft.client.gui.components;

import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;

public abstract class AbstractButton extends AbstractWidget {
    protected AbstractButton(Component message) { super(message); }
    public abstract void onPress(KeyEvent event);
}

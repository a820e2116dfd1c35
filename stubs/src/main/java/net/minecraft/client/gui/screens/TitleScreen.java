// Stand-in for Minecraft's net.minecraft.client.gui.screens.TitleScreen: the title screen.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;

public class TitleScreen extends Screen {
    public TitleScreen() {
        // Only a Quit Game button exists here; Minecraft's title screen has several.
        children.add(new AbstractButton(Component.literal("Quit Game")) {
            @Override public void onPress(KeyEvent event) { Minecraft.getInstance().stop(); }
        });
    }
}

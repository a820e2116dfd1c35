// Stand-in for Minecraft's net.minecraft.client.gui.Hud: whether the in-game overlay is shown.
package net.minecraft.client.gui;

public class Hud {
    public boolean hidden;

    public void toggle() { hidden = !hidden; }
}

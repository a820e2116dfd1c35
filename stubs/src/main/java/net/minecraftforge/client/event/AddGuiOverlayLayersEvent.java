// Stand-in for Minecraft Forge's net.minecraftforge.client.event.AddGuiOverlayLayersEvent: mods add in-game overlay layers.
package net.minecraftforge.client.event;

import net.minecraftforge.client.gui.overlay.ForgeLayeredDraw;

public record AddGuiOverlayLayersEvent(ForgeLayeredDraw getLayeredDraw) {}

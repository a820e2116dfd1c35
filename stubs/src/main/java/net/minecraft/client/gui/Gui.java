// Stand-in for Minecraft's net.minecraft.client.gui.Gui: the in-game overlay and the open screen.
package net.minecraft.client.gui;

import static net.minecraftforge.client.gui.overlay.ForgeLayeredDraw.*;

public class Gui {
    public final Hud hud = new Hud();
    public final net.minecraft.client.gui.components.BossHealthOverlay bossOverlay = new net.minecraft.client.gui.components.BossHealthOverlay();
    /**
     * The camera overlay layer is empty in this stub, while the game draws overlays such as the
     * carved pumpkin view there.
     */
    public final net.minecraftforge.client.gui.overlay.ForgeLayeredDraw layers = new net.minecraftforge.client.gui.overlay.ForgeLayeredDraw()
            .addAbove(PRE_SLEEP_STACK, CAMERA_OVERLAY, null, (g, d) -> {}).addAbove(PRE_SLEEP_STACK, BOSS_OVERLAY, null, (g, d) -> bossOverlay.extractRender(g));
    private net.minecraft.client.gui.screens.Screen screen;

    public net.minecraft.client.gui.screens.Screen screen() { return screen; }
    public void setScreen(net.minecraft.client.gui.screens.Screen screen) { this.screen = screen; }
    public void extractRender(GuiGraphicsExtractor g, net.minecraft.client.DeltaTracker delta) { if (!hud.hidden) layers.ids.forEach(id -> layers.layers.get(id).render(g, delta)); }
}

// Stand-in for Minecraft's net.minecraft.client.gui.components.BossHealthOverlay: draws the player's boss bars, top down.
package net.minecraft.client.gui.components;

import java.util.*;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.world.BossEvent;
import net.minecraftforge.client.event.CustomizeGuiOverlayEvent.BossEventProgress;

public class BossHealthOverlay {
    private final Map<BossEvent, LerpingBossEvent> events = new LinkedHashMap<>();

    public void update(Collection<? extends BossEvent> seen) {
        events.keySet().retainAll(seen);
        for (BossEvent event : seen) events.computeIfAbsent(event, LerpingBossEvent::new).update(event);
    }

    public void extractRender(GuiGraphicsExtractor graphics) {
        int y = 12;
        for (LerpingBossEvent event : events.values()) {
            BossEventProgress progress = new BossEventProgress(event, 19);
            if (!BossEventProgress.BUS.post(progress)) extractBar(graphics, graphics.guiWidth() / 2 - 91, y, event);
            if ((y += progress.getIncrement()) >= graphics.guiHeight() / 3) break;
        }
    }

    /**
     * Only the background sprite and the name are drawn here; the game also draws the bar's filled
     * progress and any notches.
     */
    private void extractBar(GuiGraphicsExtractor graphics, int x, int y, BossEvent event) {
        graphics.drawn.add("sprite minecraft:boss_bar/" + event.getColor().name().toLowerCase(Locale.ROOT) + "_background");
        graphics.centeredText(net.minecraft.client.Minecraft.getInstance().font, event.getName(), x + 91, y - 9, -1);
    }
}

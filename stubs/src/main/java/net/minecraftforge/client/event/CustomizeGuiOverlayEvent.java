// Stand-in for Minecraft Forge's net.minecraftforge.client.event.CustomizeGuiOverlayEvent: lets mods adjust parts of the in-game overlay.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.components.LerpingBossEvent;
import net.minecraftforge.eventbus.api.bus.CancellableEventBus;

public final class CustomizeGuiOverlayEvent {
    public static final class BossEventProgress {
        public static final CancellableEventBus<BossEventProgress> BUS = new CancellableEventBus<>();
        private final LerpingBossEvent bossEvent;
        private int increment;

        public BossEventProgress(LerpingBossEvent bossEvent, int increment) { this.bossEvent = bossEvent; this.increment = increment; }
        public LerpingBossEvent getBossEvent() { return bossEvent; }
        public int getIncrement() { return increment; }
        public void setIncrement(int increment) { this.increment = increment; }
    }
}

// Stand-in for Minecraft's net.minecraft.client.gui.components.LerpingBossEvent: the client's copy of a boss bar.
package net.minecraft.client.gui.components;

import net.minecraft.world.BossEvent;

public class LerpingBossEvent extends BossEvent {
    public LerpingBossEvent(BossEvent from) { super(from.getName(), from.getColor(), from.overlay()); update(from); }

    public void update(BossEvent from) {
        name = from.getName();
        setProgress(from.getProgress());
        setColor(from.getColor());
    }
}

// Stand-in for Minecraft's net.minecraft.world.BossEvent: a boss bar: name, progress, colour, notches, screen effects.
package net.minecraft.world;

import java.util.UUID;

import net.minecraft.network.chat.Component;

public abstract class BossEvent {
    public enum BossBarColor { PINK, BLUE, RED, GREEN, YELLOW, PURPLE, WHITE }

    public enum BossBarOverlay { PROGRESS, NOTCHED_6, NOTCHED_10 }

    private final UUID id = UUID.randomUUID();
    protected Component name;
    protected float progress = 1.0F;
    protected BossBarColor color;
    protected BossBarOverlay overlay;
    protected boolean darkenScreen, createWorldFog;

    /**
     * This constructor takes no UUID and the id is drawn at random, whereas Minecraft's BossEvent
     * constructor receives the id as its first argument.
     */
    protected BossEvent(Component name, BossBarColor color, BossBarOverlay overlay) {
        this.name = name;
        this.color = color;
        this.overlay = overlay;
    }

    public UUID getId() { return id; }
    public Component getName() { return name; }
    public float getProgress() { return progress; }
    public void setProgress(float progress) { this.progress = progress; }
    public BossBarColor getColor() { return color; }
    public BossBarOverlay overlay() { return overlay; }
    public boolean shouldDarkenScreen() { return darkenScreen; }
    public boolean shouldCreateWorldFog() { return createWorldFog; }

    public BossEvent setColor(BossBarColor color) { this.color = color; return this; }

    public BossEvent setDarkenScreen(boolean darken) { darkenScreen = darken; return this; }

    public BossEvent setCreateWorldFog(boolean fog) { createWorldFog = fog; return this; }
}

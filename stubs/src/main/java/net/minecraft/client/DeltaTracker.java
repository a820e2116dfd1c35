// Stand-in for Minecraft's net.minecraft.client.DeltaTracker: how far a frame is between two ticks.
package net.minecraft.client;

public record DeltaTracker(float partialTick) {
    public float getGameTimeDeltaPartialTick(boolean ignoreFrozenGame) { return partialTick; }
}

// Stand-in for Minecraft Forge's net.minecraftforge.client.event.ComputeFovModifierEvent: the field of view's modifier for a frame.
package net.minecraftforge.client.event;

public final class ComputeFovModifierEvent {
    public static final net.minecraftforge.eventbus.api.bus.EventBus<ComputeFovModifierEvent> BUS = new net.minecraftforge.eventbus.api.bus.EventBus<>();
    private float newFovModifier;

    public ComputeFovModifierEvent(float fovModifier) { newFovModifier = fovModifier; }
    public float getNewFovModifier() { return newFovModifier; }
    public void setNewFovModifier(float modifier) { newFovModifier = modifier; }
}

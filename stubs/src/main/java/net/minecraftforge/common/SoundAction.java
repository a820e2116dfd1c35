// Stand-in for Minecraft Forge's net.minecraftforge.common.SoundAction: a fluid sound action.
package net.minecraftforge.common;

public record SoundAction(String name) {
    public static SoundAction get(String name) { return new SoundAction(name); }
}

// Stand-in for Minecraft Forge's net.minecraftforge.common.SoundActions: the fluid sound actions.
package net.minecraftforge.common;

public final class SoundActions {
    public static final SoundAction BUCKET_FILL = SoundAction.get("bucket_fill");
    public static final SoundAction BUCKET_EMPTY = SoundAction.get("bucket_empty");
    public static final SoundAction FLUID_VAPORIZE = SoundAction.get("fluid_vaporize");
}

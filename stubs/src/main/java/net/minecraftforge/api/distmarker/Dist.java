// Stand-in for Minecraft Forge's net.minecraftforge.api.distmarker.Dist: which side is running.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT,
    DEDICATED_SERVER
}

// Stand-in for Minecraft's net.minecraft.util.Util: general helpers (here only the millisecond clock).
package net.minecraft.util;

public final class Util {
    public static long getMillis() { return System.nanoTime() / 1_000_000L; }
}

// Stand-in for Minecraft's net.minecraft.util.Util: general helpers (here only the millisecond clock).
package net.minecraft.util;

public final class Util {
    private Util() {
    }

    /** A monotonic clock in milliseconds (not the wall clock). */
    public static long getMillis() {
        return System.nanoTime() / 1_000_000L;
    }
}

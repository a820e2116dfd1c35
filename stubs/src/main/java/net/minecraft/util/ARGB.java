// Stand-in for Minecraft's net.minecraft.util.ARGB: helpers for colours packed as 0xAARRGGBB ints.
package net.minecraft.util;

public final class ARGB {
    public static int alpha(int argb) { return argb >>> 24; }

    public static int color(int alpha, int red, int green, int blue) {
        return (alpha & 0xFF) << 24 | (red & 0xFF) << 16 | (green & 0xFF) << 8 | blue & 0xFF;
    }

    public static int color(int alpha, int rgb) { return (alpha & 0xFF) << 24 | rgb & 0xFFFFFF; }
    public static int white(float alpha) { return color(Mth.floor(Mth.clamp(alpha, 0.0F, 1.0F) * 255.0F), 0xFFFFFF); }

    /** Scales the red, green and blue channels (clamped to 0..255); alpha is kept. */
    public static int scaleRGB(int argb, float scale) {
        return color(alpha(argb), scale(argb >> 16, scale), scale(argb >> 8, scale), scale(argb, scale));
    }

    private static int scale(int channel, float scale) { return Mth.clamp((int) ((channel & 0xFF) * scale), 0, 255); }

    /** Interpolates each channel (alpha included) of two colours directly in sRGB space: t=0 gives from. */
    public static int srgbLerp(float t, int from, int to) {
        return color(lerp(t, from >>> 24, to >>> 24), lerp(t, from >> 16, to >> 16), lerp(t, from >> 8, to >> 8), lerp(t, from, to));
    }

    private static int lerp(float t, int from, int to) { return (from & 0xFF) + Mth.floor(t * ((to & 0xFF) - (from & 0xFF))); }
}

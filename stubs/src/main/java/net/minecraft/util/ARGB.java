// Stand-in for Minecraft's net.minecraft.util.ARGB: helpers for colours packed as 0xAARRGGBB ints.
package net.minecraft.util;

public final class ARGB {
    private ARGB() {
    }

    public static int alpha(int argb) {
        return argb >>> 24;
    }

    public static int red(int argb) {
        return argb >> 16 & 0xFF;
    }

    public static int green(int argb) {
        return argb >> 8 & 0xFF;
    }

    public static int blue(int argb) {
        return argb & 0xFF;
    }

    public static int color(int alpha, int red, int green, int blue) {
        return (alpha & 0xFF) << 24 | (red & 0xFF) << 16 | (green & 0xFF) << 8 | blue & 0xFF;
    }

    /** The rgb part of {@code rgb} (its own alpha is dropped) with the given alpha. */
    public static int color(int alpha, int rgb) {
        return (alpha & 0xFF) << 24 | rgb & 0xFFFFFF;
    }

    /** White with the given alpha in 0..1. */
    public static int white(float alpha) {
        return color(Mth.floor(Mth.clamp(alpha, 0.0F, 1.0F) * 255.0F), 0xFFFFFF);
    }

    /** Scales the red, green and blue channels (clamped to 0..255); alpha is kept. */
    public static int scaleRGB(int argb, float scale) {
        return color(alpha(argb), scaleChannel(red(argb), scale), scaleChannel(green(argb), scale), scaleChannel(blue(argb), scale));
    }

    private static int scaleChannel(int channel, float scale) {
        return Mth.clamp((int) (channel * scale), 0, 255);
    }

    /** Interpolates each channel (alpha included) of two colours directly in sRGB space: t=0 gives {@code from}. */
    public static int srgbLerp(float t, int from, int to) {
        return color(lerp(t, alpha(from), alpha(to)), lerp(t, red(from), red(to)),
                lerp(t, green(from), green(to)), lerp(t, blue(from), blue(to)));
    }

    private static int lerp(float t, int a, int b) {
        return a + Mth.floor(t * (b - a));
    }
}

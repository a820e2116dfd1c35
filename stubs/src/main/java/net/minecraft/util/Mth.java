// Stand-in for Minecraft's net.minecraft.util.Mth: the host's float math helpers (angles in degrees or radians, lerps, colours).
package net.minecraft.util;

public final class Mth {
    public static final float TWO_PI = (float) (Math.PI * 2.0);
    public static final float DEG_TO_RAD = (float) (Math.PI / 180.0);
    public static final float RAD_TO_DEG = (float) (180.0 / Math.PI);

    private Mth() {
    }

    /** Sine of an angle in radians. */
    public static float sin(float radians) {
        return (float) Math.sin(radians);
    }

    /** Cosine of an angle in radians. */
    public static float cos(float radians) {
        return (float) Math.cos(radians);
    }

    public static float sqrt(float value) {
        return (float) Math.sqrt(value);
    }

    public static double atan2(double y, double x) {
        return Math.atan2(y, x);
    }

    /** Whether two doubles are equal within 1.0E-5 (used by the stand-in's entity movement). */
    public static boolean equal(double a, double b) {
        return Math.abs(b - a) < 1.0E-5;
    }

    public static int floor(double value) {
        return (int) Math.floor(value);
    }

    public static int ceil(double value) {
        return (int) Math.ceil(value);
    }

    public static int clamp(int value, int min, int max) {
        return Math.min(Math.max(value, min), max);
    }

    public static float clamp(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    public static double clamp(double value, double min, double max) {
        return value < min ? min : Math.min(value, max);
    }

    /** {@code from + t * (to - from)}. */
    public static float lerp(float t, float from, float to) {
        return from + t * (to - from);
    }

    public static double lerp(double t, double from, double to) {
        return from + t * (to - from);
    }

    /** The angle in [-180, 180) equal to {@code degrees} modulo 360. */
    public static float wrapDegrees(float degrees) {
        float d = degrees % 360.0F;
        if (d >= 180.0F) d -= 360.0F;
        if (d < -180.0F) d += 360.0F;
        return d;
    }

    /** Interpolates between two angles in degrees along the shorter way round. */
    public static float rotLerp(float t, float from, float to) {
        return from + t * wrapDegrees(to - from);
    }

    /** Turns {@code current} toward {@code target} (degrees) the shorter way, by at most {@code maxStep}. */
    public static float approachDegrees(float current, float target, float maxStep) {
        float diff = wrapDegrees(target - current);
        return current + clamp(diff, -Math.abs(maxStep), Math.abs(maxStep));
    }

    /** Packs hue, saturation and value (each 0..1; hue wraps) as 0xRRGGBB. */
    public static int hsvToRgb(float hue, float saturation, float value) {
        return hsvToArgb(hue, saturation, value, 0);
    }

    /** Packs hue, saturation and value (each 0..1; hue wraps) with the given alpha (0..255) as 0xAARRGGBB. */
    public static int hsvToArgb(float hue, float saturation, float value, int alpha) {
        float h = (hue - (float) Math.floor(hue)) * 6.0F;
        int sector = (int) h % 6;
        float f = h - (int) h;
        float p = value * (1.0F - saturation);
        float q = value * (1.0F - f * saturation);
        float t = value * (1.0F - (1.0F - f) * saturation);
        float r, g, b;
        switch (sector) {
            case 0 -> { r = value; g = t; b = p; }
            case 1 -> { r = q; g = value; b = p; }
            case 2 -> { r = p; g = value; b = t; }
            case 3 -> { r = p; g = q; b = value; }
            case 4 -> { r = t; g = p; b = value; }
            default -> { r = value; g = p; b = q; }
        }
        return ARGB.color(alpha, channel(r), channel(g), channel(b));
    }

    private static int channel(float c) {
        return clamp((int) (c * 255.0F), 0, 255);
    }
}

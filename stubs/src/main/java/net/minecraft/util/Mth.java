// Stand-in for Minecraft's net.minecraft.util.Mth: the host's float math helpers (angles, lerps, colours).
package net.minecraft.util;

public final class Mth {
    public static final float TWO_PI = (float) (Math.PI * 2.0);
    public static final float DEG_TO_RAD = (float) (Math.PI / 180.0);
    public static final float RAD_TO_DEG = (float) (180.0 / Math.PI);
    /**
     * Exact Math.sin; Minecraft's Mth.sin and Mth.cos read a lookup table, so their results differ
     * slightly from these.
     */
    public static float sin(float radians) { return (float) Math.sin(radians); }
    public static float cos(float radians) { return (float) Math.cos(radians); }
    public static float sqrt(float value) { return (float) Math.sqrt(value); }
    public static double atan2(double y, double x) { return Math.atan2(y, x); }
    public static int floor(double value) { return (int) Math.floor(value); }
    public static int ceil(double value) { return (int) Math.ceil(value); }
    public static int clamp(int value, int min, int max) { return Math.min(Math.max(value, min), max); }
    public static float clamp(float value, float min, float max) { return Math.min(Math.max(value, min), max); }
    public static double clamp(double value, double min, double max) { return Math.min(Math.max(value, min), max); }
    public static float lerp(float t, float from, float to) { return from + t * (to - from); }
    public static double lerp(double t, double from, double to) { return from + t * (to - from); }
    public static boolean equal(double a, double b) { return Math.abs(b - a) < 1.0E-5; }

    /** The angle in [-180, 180) equal to degrees modulo 360. */
    public static float wrapDegrees(float degrees) {
        float d = degrees % 360.0F;
        return d >= 180.0F ? d - 360.0F : d < -180.0F ? d + 360.0F : d;
    }

    public static float rotLerp(float t, float from, float to) { return from + t * wrapDegrees(to - from); }

    /** Turns current toward target (degrees) the shorter way, by at most maxStep. */
    public static float approachDegrees(float current, float target, float maxStep) {
        return current + clamp(wrapDegrees(target - current), -Math.abs(maxStep), Math.abs(maxStep));
    }

    public static int hsvToRgb(float hue, float saturation, float value) { return hsvToArgb(hue, saturation, value, 0); }

    /** Hue, saturation and value (each 0..1; hue wraps) with the given alpha (0..255) as 0xAARRGGBB. */
    public static int hsvToArgb(float hue, float saturation, float value, int alpha) {
        return alpha << 24 | java.awt.Color.HSBtoRGB(hue, saturation, value) & 0xFFFFFF;
    }
}

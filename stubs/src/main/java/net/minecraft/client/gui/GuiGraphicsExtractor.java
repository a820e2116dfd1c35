// Stand-in for Minecraft's net.minecraft.client.gui.GuiGraphicsExtractor: collects a frame's GUI draws.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class GuiGraphicsExtractor {
    private final int width, height;
    private final org.joml.Matrix3x2fStack pose = new org.joml.Matrix3x2fStack(16);
    public final java.util.List<String> drawn = new java.util.ArrayList<>();

    public GuiGraphicsExtractor(int width, int height) { this.width = width; this.height = height; }
    public int guiWidth() { return width; }
    public int guiHeight() { return height; }
    public org.joml.Matrix3x2fStack pose() { return pose; }
    /**
     * fill, fillGradient and outline record nothing in this stub, while the game draws these
     * shapes; only text, items and sprites reach drawn.
     */
    public void fill(int x0, int y0, int x1, int y1, int color) {}
    public void fillGradient(int x0, int y0, int x1, int y1, int top, int bottom) {}
    public void outline(int x, int y, int width, int height, int color) {}
    public void text(Font font, Component text, int x, int y, int color, boolean shadow) { drawn.add("text " + text.getString()); }
    public void centeredText(Font font, Component text, int x, int y, int color) { text(font, text, x, y, color, true); }
    public void item(net.minecraft.world.item.ItemStack stack, int x, int y) { drawn.add("item " + net.minecraft.core.registries.BuiltInRegistries.ITEM.getKey(stack.getItem())); }
    public void blitSprite(Object pipeline, net.minecraft.client.renderer.texture.TextureAtlasSprite sprite, int x, int y, int w, int h, int color) { drawn.add("sprite " + sprite.contents()); }
}

// Stand-in for Minecraft's net.minecraft.ChatFormatting: the text colours and formats (those something names).
package net.minecraft;

public enum ChatFormatting {
    AQUA, BLUE, DARK_GRAY, GOLD, GRAY, LIGHT_PURPLE, WHITE, YELLOW, ITALIC
}

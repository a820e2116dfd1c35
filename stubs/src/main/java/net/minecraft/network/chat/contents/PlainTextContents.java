// Stand-in for Minecraft's net.minecraft.network.chat.contents.PlainTextContents: literal, untranslated text.
package net.minecraft.network.chat.contents;

public record PlainTextContents(String text) implements net.minecraft.network.chat.ComponentContents {
    @Override public String getString() { return text; }
}

// Stand-in for Minecraft's net.minecraft.network.chat.Component: a piece of chat/UI text with its appended parts.
package net.minecraft.network.chat;

import net.minecraft.network.chat.contents.*;

public interface Component {
    ComponentContents getContents();

    /** The plain text: the contents (translated through the Language), then every appended part's text. */
    String getString();
    static MutableComponent empty() { return literal(""); }
    static MutableComponent literal(String text) { return new MutableComponent(new PlainTextContents(text)); }

    /** A translated text; each argument fills a %s or %n$s (components give their text). */
    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(new TranslatableContents(key, args));
    }
}

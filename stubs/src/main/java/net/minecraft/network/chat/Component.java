// Stand-in for Minecraft's net.minecraft.network.chat.Component: a piece of chat/UI text with its style and appended parts.
package net.minecraft.network.chat;

import java.util.List;

import net.minecraft.network.chat.contents.PlainTextContents;
import net.minecraft.network.chat.contents.TranslatableContents;

public interface Component {
    Style getStyle();

    ComponentContents getContents();

    /** The components appended after this one's own contents. */
    List<Component> getSiblings();

    /** The plain text: the contents (translated through the current Language), then every sibling's text. */
    default String getString() {
        StringBuilder out = new StringBuilder(getContents().getString());
        for (Component sibling : getSiblings()) out.append(sibling.getString());
        return out.toString();
    }

    static MutableComponent empty() {
        return literal("");
    }

    static MutableComponent literal(String text) {
        return MutableComponent.create(new PlainTextContents(text));
    }

    static MutableComponent translatable(String key) {
        return MutableComponent.create(new TranslatableContents(key));
    }

    /** A translated text; each argument fills a %s or %n$s (components give their text, others String.valueOf). */
    static MutableComponent translatable(String key, Object... args) {
        return MutableComponent.create(new TranslatableContents(key, args));
    }
}

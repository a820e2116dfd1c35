// Stand-in for Minecraft's net.minecraft.network.chat.contents.TranslatableContents: a translation key with its arguments.
package net.minecraft.network.chat.contents;

import java.util.stream.Stream;

import net.minecraft.network.chat.*;

public record TranslatableContents(String getKey, Object... args) implements ComponentContents {
    /** The key's text in the Language (the key itself if it has none) with %s / %n$s filled in; a bad text shows as it is. */
    @Override
    public String getString() {
        String format = net.minecraft.locale.Language.getInstance().getOrDefault(getKey);
        try {
            return String.format(format, Stream.of(args).map(a -> a instanceof Component c ? c.getString() : String.valueOf(a)).toArray());
        } catch (java.util.IllegalFormatException e) {
            return format;
        }
    }
}

// Stand-in for Minecraft's net.minecraft.network.chat.contents.TranslatableContents: a translation key with its arguments.
package net.minecraft.network.chat.contents;

import java.util.Arrays;

import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentContents;

public final class TranslatableContents implements ComponentContents {
    private static final Object[] NO_ARGS = new Object[0];

    private final String key;
    private final Object[] args;

    public TranslatableContents(String key, Object... args) {
        this.key = key;
        this.args = args == null ? NO_ARGS : args;
    }

    public TranslatableContents(String key) {
        this(key, NO_ARGS);
    }

    public String getKey() {
        return key;
    }

    public Object[] getArgs() {
        return args;
    }

    /**
     * The key's text in the current Language (the key itself if it has none), with %s / %n$s filled in from the
     * arguments and %% as a percent sign. A text with a bad placeholder or too few arguments is shown as it is.
     */
    @Override
    public String getString() {
        String format = Language.getInstance().getOrDefault(key);
        StringBuilder out = new StringBuilder();
        int next = 0;
        for (int i = 0; i < format.length(); i++) {
            char c = format.charAt(i);
            if (c != '%') {
                out.append(c);
                continue;
            }
            if (i + 1 >= format.length()) return format;
            char d = format.charAt(i + 1);
            if (d == '%') {
                out.append('%');
                i++;
                continue;
            }
            int index;
            int end = i + 1;
            while (end < format.length() && Character.isDigit(format.charAt(end))) end++;
            if (end > i + 1 && end + 1 < format.length() && format.charAt(end) == '$' && format.charAt(end + 1) == 's') {
                index = Integer.parseInt(format.substring(i + 1, end)) - 1;
                i = end + 1;
            } else if (d == 's') {
                index = next++;
                i++;
            } else {
                return format;
            }
            if (index < 0 || index >= args.length) return format;
            Object arg = args[index];
            out.append(arg instanceof Component component ? component.getString() : String.valueOf(arg));
        }
        return out.toString();
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof TranslatableContents t && key.equals(t.key) && Arrays.equals(args, t.args);
    }

    @Override
    public int hashCode() {
        return 31 * key.hashCode() + Arrays.hashCode(args);
    }

    @Override
    public String toString() {
        return "translation{key='" + key + "', args=" + Arrays.toString(args) + "}";
    }
}

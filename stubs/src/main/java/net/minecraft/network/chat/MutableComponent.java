// Stand-in for Minecraft's net.minecraft.network.chat.MutableComponent: a component that can be styled and appended to.
package net.minecraft.network.chat;

import java.util.*;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final ComponentContents contents;
    private final List<Component> siblings = new ArrayList<>();
    private final List<ChatFormatting> style = new ArrayList<>();
    MutableComponent(ComponentContents contents) { this.contents = contents; }
    @Override public ComponentContents getContents() { return contents; }

    @Override
    public String getString() {
        StringBuilder out = new StringBuilder(contents.getString());
        for (Component sibling : siblings) out.append(sibling.getString());
        return out.toString();
    }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    /** Adds colours and formats to this component's style (kept; nothing is drawn). */
    public MutableComponent withStyle(ChatFormatting... formats) {
        style.addAll(List.of(formats));
        return this;
    }

    public List<ChatFormatting> getStyle() { return style; }
    @Override public String toString() { return getString(); }
}

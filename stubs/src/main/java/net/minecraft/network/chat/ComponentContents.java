// Stand-in for Minecraft's net.minecraft.network.chat.ComponentContents: what a text component says (literal or translated).
package net.minecraft.network.chat;

public interface ComponentContents {
    /** This content as plain text, translations resolved (without the component's siblings). */
    String getString();
}

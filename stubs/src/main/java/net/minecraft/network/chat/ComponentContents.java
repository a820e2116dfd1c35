// Stand-in for Minecraft's net.minecraft.network.chat.ComponentContents: what a text component says.
package net.minecraft.network.chat;

public interface ComponentContents {
    String getString();
}

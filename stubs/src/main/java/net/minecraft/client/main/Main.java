// Stand-in for Minecraft's client start (net.minecraft.client.main.Main) with Forge.
package net.minecraft.client.main;

import net.minecraft.client.Minecraft;

public final class Main {
    public static void main(String[] args) {
        new Minecraft().run();
    }
}

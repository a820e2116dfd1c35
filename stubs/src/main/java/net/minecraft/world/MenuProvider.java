// Stand-in for Minecraft's net.minecraft.world.MenuProvider: opens a titled menu.
package net.minecraft.world;

public interface MenuProvider extends net.minecraft.world.inventory.MenuConstructor {
    net.minecraft.network.chat.Component getDisplayName();
}

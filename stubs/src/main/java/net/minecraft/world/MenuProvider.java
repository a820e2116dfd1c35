// Stand-in for Minecraft's net.minecraft.world.MenuProvider: something that opens a menu (a crafting table, a
// trader), with the menu's title.
package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.MenuConstructor;

public interface MenuProvider extends MenuConstructor {
    Component getDisplayName();
}

// Stand-in for Minecraft's net.minecraft.world.inventory.ResultContainer: the single result slot of a crafting menu.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;

public class ResultContainer extends SimpleContainer {
    public ResultContainer() {
        super(1);
    }
}

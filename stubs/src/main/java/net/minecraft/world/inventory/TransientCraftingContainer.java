// Stand-in for Minecraft's net.minecraft.world.inventory.TransientCraftingContainer: the grid of an open crafting
// menu; every change tells the menu, which finds the new result.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;

public class TransientCraftingContainer extends SimpleContainer implements CraftingContainer {
    private final int width;
    private final int height;

    public TransientCraftingContainer(AbstractContainerMenu menu, int width, int height) {
        super(width * height);
        this.width = width;
        this.height = height;
        addListener(() -> menu.slotsChanged(this));
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }
}

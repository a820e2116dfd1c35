// Stand-in for Minecraft's net.minecraft.world.item.crafting.CraftingInput: a trimmed crafting grid.
package net.minecraft.world.item.crafting;

import java.util.*;
import net.minecraft.world.item.ItemStack;

public record CraftingInput(int width, int height, List<ItemStack> items) {
    public static CraftingInput of(int width, int height, List<ItemStack> grid) {
        int minX = width, minY = height, maxX = -1, maxY = -1;
        for (int i = 0; i < grid.size(); i++) {
            if (grid.get(i).isEmpty()) continue;
            minX = Math.min(minX, i % width); maxX = Math.max(maxX, i % width);
            minY = Math.min(minY, i / width); maxY = Math.max(maxY, i / width);
        }
        List<ItemStack> trimmed = new ArrayList<>();
        for (int y = minY; y <= maxY; y++) for (int x = minX; x <= maxX; x++) trimmed.add(grid.get(x + y * width));
        return new CraftingInput(Math.max(0, maxX - minX + 1), Math.max(0, maxY - minY + 1), trimmed);
    }
    public ItemStack getItem(int index) { return items.get(index); }
    public ItemStack getItem(int x, int y) { return items.get(x + y * width); }
    public int size() { return items.size(); }
}

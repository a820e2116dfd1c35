// Stand-in for Minecraft's net.minecraft.world.inventory.ResultSlot: a crafting result; taking it uses up one of each
// grid stack and leaves their remainders.
package net.minecraft.world.inventory;

import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;

public class ResultSlot extends Slot {
    private final CraftingContainer craftSlots;
    private final Player player;

    public ResultSlot(Player player, CraftingContainer craftSlots, Container container, int slot, int x, int y) {
        super(container, slot, x, y);
        this.player = player;
        this.craftSlots = craftSlots;
    }

    @Override
    public boolean mayPlace(ItemStack stack) {
        return false;
    }

    @Override
    public void onTake(Player player, ItemStack stack) {
        CraftingInput input = craftSlots.asCraftInput();
        List<ItemStack> remaining = RecipeManager.get().getRecipeFor(RecipeType.CRAFTING, input, player.level())
                .map(holder -> ((CraftingRecipe) holder.value()).getRemainingItems(input))
                .orElse(null);
        // The input is trimmed: find where its top-left corner lies in the grid.
        int left = craftSlots.getWidth(), top = craftSlots.getHeight();
        for (int i = 0; i < craftSlots.getContainerSize(); i++) {
            if (!craftSlots.getItem(i).isEmpty()) {
                left = Math.min(left, i % craftSlots.getWidth());
                top = Math.min(top, i / craftSlots.getWidth());
            }
        }
        for (int y = 0; y < input.height(); y++) {
            for (int x = 0; x < input.width(); x++) {
                int slot = left + x + (top + y) * craftSlots.getWidth();
                ItemStack inGrid = craftSlots.getItem(slot);
                ItemStack remainder = remaining == null ? ItemStack.EMPTY : remaining.get(x + y * input.width());
                if (!inGrid.isEmpty()) {
                    craftSlots.removeItem(slot, 1);
                    inGrid = craftSlots.getItem(slot);
                }
                if (remainder.isEmpty()) continue;
                if (inGrid.isEmpty()) {
                    craftSlots.setItem(slot, remainder);
                } else if (ItemStack.isSameItemSameComponents(inGrid, remainder)) {
                    remainder.grow(inGrid.getCount());
                    craftSlots.setItem(slot, remainder);
                } else if (!this.player.getInventory().add(remainder)) {
                    this.player.drop(remainder, false);
                }
            }
        }
        super.onTake(player, stack);
    }
}

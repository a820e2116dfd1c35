// Stand-in for Minecraft's net.minecraft.world.level.block.entity.DispenserBlockEntity: a dispenser's nine slots.
package net.minecraft.world.level.block.entity;

import java.util.Arrays;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class DispenserBlockEntity extends BlockEntity implements Container {
    /**
     * Slots are never saved or loaded here, unlike Minecraft, which writes and reads them as its
     * Items list.
     */
    private final ItemStack[] items = new ItemStack[9];

    public DispenserBlockEntity(BlockPos pos, BlockState state) {
        super(BlockEntityType.DISPENSER, pos, state);
        Arrays.fill(items, ItemStack.EMPTY);
    }

    @Override public int getContainerSize() { return items.length; }
    @Override public ItemStack getItem(int slot) { return items[slot]; }
    @Override public void setItem(int slot, ItemStack stack) { items[slot] = stack; setChanged(); }

    /** One of the non-empty slots, drawn at random; -1 when all are empty. */
    public int getRandomSlot(RandomSource random) {
        int slot = -1;
        for (int i = 0, seen = 0; i < items.length; i++) if (!items[i].isEmpty() && random.nextInt(++seen) == 0) slot = i;
        return slot;
    }
}

// Stand-in for Minecraft's net.minecraft.world.level.ItemLike: anything that stands for an item.
package net.minecraft.world.level;

public interface ItemLike {
    net.minecraft.world.item.Item asItem();
}

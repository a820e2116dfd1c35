// Stand-in for Minecraft's net.minecraft.world.item.enchantment.Enchantable: how well an item takes enchanting.
package net.minecraft.world.item.enchantment;

public record Enchantable(int value) {
}

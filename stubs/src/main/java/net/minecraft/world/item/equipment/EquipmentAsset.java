// Stand-in for Minecraft's net.minecraft.world.item.equipment.EquipmentAsset: names the look of worn equipment
// (only used as the type of its keys).
package net.minecraft.world.item.equipment;

public interface EquipmentAsset {
}

// Stand-in for Minecraft's net.minecraft.world.item.equipment.EquipmentAsset: the look of worn equipment (keys only).
package net.minecraft.world.item.equipment;

public interface EquipmentAsset {}

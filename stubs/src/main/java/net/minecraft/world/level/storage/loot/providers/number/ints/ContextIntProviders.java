// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.providers.number.ints.ContextIntProviders: composting chances.
package net.minecraft.world.level.storage.loot.providers.number.ints;

public enum ContextIntProviders { COMPOSTABLE_LOW, COMPOSTABLE_LOW_MEDIUM, COMPOSTABLE_MEDIUM, COMPOSTABLE_MEDIUM_HIGH }

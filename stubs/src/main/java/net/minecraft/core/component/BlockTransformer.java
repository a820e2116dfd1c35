// Stand-in for Minecraft's net.minecraft.core.component.BlockTransformer: a block conversion (only named).
package net.minecraft.core.component;

public interface BlockTransformer {}

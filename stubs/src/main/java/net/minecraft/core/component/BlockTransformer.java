// Stand-in for Minecraft's net.minecraft.core.component.BlockTransformer: a data-driven rule that turns one block
// into another when a tool is used on it (an axe stripping a log, a shovel making a path).
package net.minecraft.core.component;

import java.util.Map;

import net.minecraft.world.level.block.Block;

/** Which block each block becomes. Entries are data; the stand-in holds them as a plain map. */
public record BlockTransformer(Map<Block, Block> conversions) {
}

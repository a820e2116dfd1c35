// Stand-in for Minecraft's net.minecraft.world.level.block.SpreadingSnowyBlock: a grass-like block.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceKey;

public abstract class SpreadingSnowyBlock extends Block {
    protected SpreadingSnowyBlock(Properties properties, ResourceKey<Block> baseBlock) { super(properties); }
}

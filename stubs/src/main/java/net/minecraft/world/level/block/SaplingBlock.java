// Stand-in for Minecraft's net.minecraft.world.level.block.SaplingBlock: a sapling.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.grower.TreeGrower;

public class SaplingBlock extends VegetationBlock {
    public SaplingBlock(TreeGrower grower, Properties properties) { super(properties); }
}

// Stand-in for Minecraft's net.minecraft.world.level.block.DryVegetationBlock: a dry plant.
package net.minecraft.world.level.block;

public class DryVegetationBlock extends VegetationBlock {
    public DryVegetationBlock(Properties properties) { super(properties); }
}

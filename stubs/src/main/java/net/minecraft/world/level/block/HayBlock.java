// Stand-in for Minecraft's net.minecraft.world.level.block.HayBlock: a bale.
package net.minecraft.world.level.block;

public class HayBlock extends RotatedPillarBlock {
    public HayBlock(Properties properties) { super(properties); }
}

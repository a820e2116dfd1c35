// Stand-in for Minecraft's net.minecraft.world.level.block.SugarCaneBlock: a cane plant.
package net.minecraft.world.level.block;

public class SugarCaneBlock extends Block {
    public SugarCaneBlock(Properties properties) { super(properties); }
}

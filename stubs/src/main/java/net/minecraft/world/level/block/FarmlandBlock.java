// Stand-in for Minecraft's net.minecraft.world.level.block.FarmlandBlock: tilled ground.
package net.minecraft.world.level.block;

public class FarmlandBlock extends Block {
    public FarmlandBlock(Block dirt, Properties properties) { super(properties); }
}

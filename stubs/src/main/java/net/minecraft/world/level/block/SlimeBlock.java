// Stand-in for Minecraft's net.minecraft.world.level.block.SlimeBlock: a bouncy block.
package net.minecraft.world.level.block;

public class SlimeBlock extends Block {
    public SlimeBlock(Properties properties) { super(properties); }
}

// Stand-in for Minecraft's net.minecraft.world.level.block.SlimeBlock: a bouncy, sticky block (its friction and bounce are in its properties).
package net.minecraft.world.level.block;

public class SlimeBlock extends Block {
    public SlimeBlock(Properties properties) {
        super(properties);
    }
}

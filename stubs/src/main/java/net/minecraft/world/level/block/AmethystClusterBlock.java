// Stand-in for Minecraft's net.minecraft.world.level.block.AmethystClusterBlock: a crystal cluster.
package net.minecraft.world.level.block;

public class AmethystClusterBlock extends Block {
    public AmethystClusterBlock(float height, float width, Properties properties) { super(properties); }
}

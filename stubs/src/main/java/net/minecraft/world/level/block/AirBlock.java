// Stand-in for Minecraft's net.minecraft.world.level.block.AirBlock: no block.
package net.minecraft.world.level.block;

public class AirBlock extends Block {
    public AirBlock(Properties properties) { super(properties); }

    @Override
    public boolean isAir() { return true; }
}

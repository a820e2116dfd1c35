// Stand-in for Minecraft's net.minecraft.world.level.block.IronBarsBlock: bars.
package net.minecraft.world.level.block;

/**
 * Has no side or waterlogged properties, unlike Minecraft.
 */
public class IronBarsBlock extends Block {
    public IronBarsBlock(Properties properties) { super(properties); }
}

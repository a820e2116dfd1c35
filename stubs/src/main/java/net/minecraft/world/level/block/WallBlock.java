// Stand-in for Minecraft's net.minecraft.world.level.block.WallBlock: a wall.
package net.minecraft.world.level.block;

/**
 * Has no post, side or waterlogged properties, unlike Minecraft.
 */
public class WallBlock extends Block {
    public WallBlock(Properties properties) { super(properties); }
}

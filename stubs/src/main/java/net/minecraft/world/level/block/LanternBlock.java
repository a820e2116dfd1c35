// Stand-in for Minecraft's net.minecraft.world.level.block.LanternBlock: a lantern.
package net.minecraft.world.level.block;

/**
 * Has no hanging or waterlogged property, unlike Minecraft.
 */
public class LanternBlock extends Block {
    public LanternBlock(Properties properties) { super(properties); }
}

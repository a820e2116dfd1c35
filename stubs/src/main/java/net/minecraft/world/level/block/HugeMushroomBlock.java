// Stand-in for Minecraft's net.minecraft.world.level.block.HugeMushroomBlock: a block of a huge mushroom.
package net.minecraft.world.level.block;

/**
 * Has no face properties, unlike Minecraft's six sides.
 */
public class HugeMushroomBlock extends Block {
    public HugeMushroomBlock(Properties properties) { super(properties); }
}

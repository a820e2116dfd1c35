// Stand-in for Minecraft's net.minecraft.world.level.block.StairBlock: stairs.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class StairBlock extends Block {
    /**
     * The base state is dropped here, while Minecraft keeps it.
     */
    public StairBlock(BlockState base, Properties properties) { super(properties); }
}

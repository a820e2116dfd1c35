// Stand-in for Minecraft's net.minecraft.world.level.block.SandBlock: sand.
package net.minecraft.world.level.block;

import net.minecraft.util.ColorRGBA;

public class SandBlock extends Block {
    /**
     * Ignores dustColor and does not fall, unlike Minecraft's sand.
     */
    public SandBlock(ColorRGBA dustColor, Properties properties) { super(properties); }
}

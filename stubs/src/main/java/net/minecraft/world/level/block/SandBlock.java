// Stand-in for Minecraft's net.minecraft.world.level.block.SandBlock: a sand block with the colour of its dust (falling blocks are not rebuilt).
package net.minecraft.world.level.block;

import net.minecraft.util.ColorRGBA;

public class SandBlock extends Block {
    private final ColorRGBA dustColor;

    public SandBlock(ColorRGBA dustColor, Properties properties) {
        super(properties);
        this.dustColor = dustColor;
    }
}

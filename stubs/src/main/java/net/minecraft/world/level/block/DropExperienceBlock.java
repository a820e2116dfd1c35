// Stand-in for Minecraft's net.minecraft.world.level.block.DropExperienceBlock: an ore that gives experience when mined (the range it draws from).
package net.minecraft.world.level.block;

import net.minecraft.util.valueproviders.UniformInt;

public class DropExperienceBlock extends Block {
    private final UniformInt xpRange;

    public DropExperienceBlock(UniformInt xpRange, Properties properties) {
        super(properties);
        this.xpRange = xpRange;
    }
}

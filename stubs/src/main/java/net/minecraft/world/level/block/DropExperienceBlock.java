// Stand-in for Minecraft's net.minecraft.world.level.block.DropExperienceBlock: an ore.
package net.minecraft.world.level.block;

import net.minecraft.util.valueproviders.UniformInt;

public class DropExperienceBlock extends Block {
    public DropExperienceBlock(UniformInt xpRange, Properties properties) { super(properties); }
}

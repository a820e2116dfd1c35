// Stand-in for Minecraft's net.minecraft.world.level.block.FlowerBlock: a flower.
package net.minecraft.world.level.block;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;

public class FlowerBlock extends VegetationBlock {
    /**
     * The effect and its duration are dropped, unlike Minecraft, which keeps them.
     */
    public FlowerBlock(Holder<MobEffect> effect, float seconds, Properties properties) { super(properties); }
}
